/*
 * Decodes drawable resources at a reduced sample size, and reads the screen size and density from
 * the application's display metrics.
 */
package com.selsalio.mlmg.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.selsalio.mlmg.common.AppGlobals;

public class BitmapUtils {

	/**
	 * Decodes a drawable, sampled down by powers of two while it stays at least width by height.
	 */
	public static Bitmap decodeScaled(int resId, int width, int height) {
		Resources resources = AppGlobals.appContext.getResources();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// This first pass only fills outWidth and outHeight; no pixels are decoded.
		BitmapFactory.decodeResource(resources, resId, options);

		int sampleSize = 1;
		// Example: a 640 × 960 picture wanted at 160 × 240 goes 1, 2, 4 and stops there, since 640
		// / 8 = 80 is under 160, so it decodes at 160 × 240.
		while (options.outWidth / (sampleSize * 2) >= width
				&& options.outHeight / (sampleSize * 2) >= height) {
			sampleSize *= 2;
		}

		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeResource(resources, resId, options);
	}

	public static int screenWidth() {
		return AppGlobals.appContext.getResources().getDisplayMetrics().widthPixels;
	}

	public static int screenHeight() {
		return AppGlobals.appContext.getResources().getDisplayMetrics().heightPixels;
	}

	public static int dpToPx(int dp) {
		// Example: at density 1.5, 10 dp gives 15 px.
		return Math.round(dp * AppGlobals.appContext.getResources().getDisplayMetrics().density);
	}
}
