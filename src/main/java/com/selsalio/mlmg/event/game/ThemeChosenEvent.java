/*
 * Carries a chosen Theme to onThemeChosen. ThemeSelectFragment builds that theme from the tapped
 * button's id and ten symbol drawables.
 */
package com.selsalio.mlmg.event.game;

import com.selsalio.mlmg.event.BasePresenter;
import com.selsalio.mlmg.event.Event;
import com.selsalio.mlmg.theme.Theme;

public class ThemeChosenEvent extends Event {
	public static final String TYPE = "ThemeChosenEvent";
	public final Theme theme;

	public ThemeChosenEvent(Theme theme) {
		this.theme = theme;
	}

	@Override
	public String getType() {
		return TYPE;
	}

	@Override
	public void dispatch(BasePresenter presenter) {
		presenter.onThemeChosen(this);
	}
}
