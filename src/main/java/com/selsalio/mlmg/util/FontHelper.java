/*
 * Creates one Typeface from the face's asset path on each call and sets that same Typeface on
 * every given view.
 */
package com.selsalio.mlmg.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontHelper {

	public static void applyFont(Context context, TextView[] textViews, FontFace face) {
		Typeface typeface = Typeface.createFromAsset(context.getAssets(), face.assetPath);
		for (TextView textView : textViews) {
			textView.setTypeface(typeface);
		}
	}
}
