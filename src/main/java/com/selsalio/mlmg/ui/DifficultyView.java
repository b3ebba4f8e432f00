/*
 * Compound view that inflates difficult_view into itself and, at run time, swaps its title image
 * to a drawable chosen by difficulty and star count.
 */
package com.selsalio.mlmg.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selsalio.mlmg.R;
import com.selsalio.mlmg.common.AppGlobals;

import java.util.Locale;

public class DifficultyView extends LinearLayout {
	private ImageView titleImage;
	
	/**
	 * Constructor
	 * @param context Context
	 */
	public DifficultyView(Context context) {
		this(context, null);
	}
	
	/**
	 * Constructor
	 * @param context Context
	 * @param attrs AttributeSet
	 */
	public DifficultyView(final Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		layoutInflater.inflate(R.layout.difficult_view, this, true);
		this.setOrientation(LinearLayout.VERTICAL);
		titleImage = (ImageView)this.findViewById(R.id.title);
	}
	
	public void showDifficulty(int difficult, int star) {
		// Locale.US keeps the digits ASCII so the name matches resource names. For example, (2, 3)
		// yields button_difficulty_2_star_3.
		String levelName = String.format(Locale.US, "button_difficulty_%d_star_%d", difficult, star);
		Resources resources = AppGlobals.appContext.getResources();
		// getIdentifier returns 0 when no drawable has that name.
		int id = resources.getIdentifier(levelName,
				"drawable", AppGlobals.appContext.getPackageName());
		titleImage.setImageResource(id);
	}
}
