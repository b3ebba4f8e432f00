/*
 * Wires the three theme buttons so that each carries its theme id in its tag. A tap collects the
 * ids of ten symbol drawables, found by name in the app package. It wraps them in a Theme and
 * posts a ThemeChosenEvent.
 */
package com.selsalio.mlmg.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsalio.mlmg.R;
import com.selsalio.mlmg.common.AppGlobals;
import com.selsalio.mlmg.event.game.ThemeChosenEvent;
import com.selsalio.mlmg.theme.Theme;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One button per theme. A tap chooses that theme with its ten symbols.
 */
public class ThemeSelectFragment extends Fragment implements View.OnClickListener {
	/**
	 * The order here fixes the ids: the first button is theme 1.
	 */
	private static final int[] THEME_BUTTONS = { R.id.button_theme_1, R.id.button_theme_2,
			R.id.button_theme_3 };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_theme_select, container, false);
		for (int i = 0; i < THEME_BUTTONS.length; i++) {
			View button = view.findViewById(THEME_BUTTONS[i]);
			// The tag is the theme id, 1 to 3.
			button.setTag(i + 1);
			button.setOnClickListener(this);
		}
		return view;
	}

	/**
	 * Symbol drawables are named theme_T_symbol_N, so theme 2 holds theme_2_symbol_1 to
	 * theme_2_symbol_10.
	 */
	@Override
	public void onClick(View view) {
		int themeId = (Integer) view.getTag();
		Resources resources = AppGlobals.appContext.getResources();
		List<Integer> images = new ArrayList<Integer>();
		for (int symbol = 1; symbol <= 10; symbol++) {
			String name = String.format(Locale.US, "theme_%d_symbol_%d", themeId, symbol);
			// getIdentifier resolves the name at run time and returns 0 when no drawable has it,
			// so a missing symbol enters the list as 0.
			images.add(resources.getIdentifier(name, "drawable", AppGlobals.appContext.getPackageName()));
		}
		AppGlobals.eventBus.post(new ThemeChosenEvent(new Theme(themeId, images)));
	}
}
