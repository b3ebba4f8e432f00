/*
 * Pairs a theme id with its symbol drawable ids; the list is kept as passed in.
 */
package com.selsalio.mlmg.theme;

import java.util.List;

/**
 * A set of symbols to play with. images holds the symbol drawables' ids.
 */
public class Theme {
	public int id;
	public List<Integer> images;

	public Theme(int id, List<Integer> images) {
		this.id = id;
		this.images = images;
	}
}
