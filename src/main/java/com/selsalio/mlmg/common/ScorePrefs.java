/*
 * Keeps the best result per theme and difficulty in a private SharedPreferences file, under keys
 * such as theme_2_difficulty_3 for theme 2 and difficulty 3. Reads return 0 when nothing is
 * stored, and AppGlobals.appContext must be set before either call.
 */
package com.selsalio.mlmg.common;

import android.content.Context;
import android.content.SharedPreferences;

public class ScorePrefs {
	private static String themeKeyFormat = "theme_%d_difficulty_%d";

	public static int getBestScore(int themeId, int difficulty) {
		SharedPreferences prefs = AppGlobals.appContext
				.getSharedPreferences("com.selsalio.mlmg", Context.MODE_PRIVATE);
		return prefs.getInt(String.format(themeKeyFormat, themeId, difficulty), 0);
	}

	public static void saveBestScore(int themeId, int difficulty, int score) {
		// Writes only on a strictly higher value, so an equal or lower one leaves the stored entry
		// as it is; commit() writes synchronously.
		if (score > getBestScore(themeId, difficulty)) {
			SharedPreferences prefs = AppGlobals.appContext.getSharedPreferences(
					"com.selsalio.mlmg", Context.MODE_PRIVATE);
			prefs.edit().putInt(String.format(themeKeyFormat, themeId, difficulty), score)
					.commit();
		}
	}
}
