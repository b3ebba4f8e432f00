/*
 * Two maps keyed by board index: partners gives each card's pair, and symbols gives its drawable
 * id.
 */
package com.selsalio.mlmg.model;

import android.graphics.Bitmap;

import com.selsalio.mlmg.util.BitmapUtils;

import java.util.Map;

/**
 * Which card partners which, and the symbol drawable each card shows. Cards are keyed by board
 * index.
 */
public class PairMapping {
	public Map<Integer, Integer> partners;
	public Map<Integer, Integer> symbols;

	public boolean isPair(int first, int second) {
		// A card with no partner entry yields null, which equals nothing, so the answer is false.
		return Integer.valueOf(second).equals(partners.get(first));
	}

	public Bitmap getTileBitmap(int position, int size) {
		return BitmapUtils.decodeScaled(symbols.get(position), size, size);
	}
}
