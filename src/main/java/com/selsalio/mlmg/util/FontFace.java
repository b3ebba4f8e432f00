/*
 * Each constant holds the asset path its Typeface is created from.
 */
package com.selsalio.mlmg.util;

/**
 * The fonts in assets/fonts.
 */
public enum FontFace {
	GROBOLD("fonts/GROBOLD.ttf");

	final String assetPath;

	FontFace(String assetPath) {
		this.assetPath = assetPath;
	}
}
