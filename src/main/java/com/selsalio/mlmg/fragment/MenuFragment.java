/*
 * Inflates the menu layout and listens to its play and settings buttons. Play posts a
 * ThemeSelectRequestEvent. Settings opens the settings popup directly, without going through the
 * bus.
 */
package com.selsalio.mlmg.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsalio.mlmg.R;
import com.selsalio.mlmg.common.AppGlobals;
import com.selsalio.mlmg.event.game.ThemeSelectRequestEvent;
import com.selsalio.mlmg.ui.PopupManager;

/**
 * The first screen: play leads to the theme selection, settings opens the settings popup.
 */
public class MenuFragment extends Fragment implements View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_menu, container, false);
		view.findViewById(R.id.button_play).setOnClickListener(this);
		view.findViewById(R.id.button_settings).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.button_play) {
			AppGlobals.eventBus.post(new ThemeSelectRequestEvent());
		} else {
			PopupManager.showSettingsPopup();
		}
	}
}
