/*
 * Maps a theme id to its background drawable: id 2 reads BACKGROUNDS[1], and ids outside 1 to 3
 * throw.
 */
package com.selsalio.mlmg.theme;

import com.selsalio.mlmg.R;

public class ThemeBitmaps {
	private static final int[] BACKGROUNDS = { R.drawable.theme_1_background,
			R.drawable.theme_2_background, R.drawable.theme_3_background };

	/**
	 * The background picture of a theme, by its id 1 to 3.
	 */
	public static int drawableFor(Theme theme) {
		return BACKGROUNDS[theme.id - 1];
	}
}
