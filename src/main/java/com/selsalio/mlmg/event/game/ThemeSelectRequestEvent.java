/*
 * An event with no data, routed to onThemeSelectRequest. MenuFragment posts it when play is
 * tapped.
 */
package com.selsalio.mlmg.event.game;

import com.selsalio.mlmg.event.BasePresenter;
import com.selsalio.mlmg.event.Event;

public class ThemeSelectRequestEvent extends Event {
	public static final String TYPE = "ThemeSelectRequestEvent";

	@Override
	public String getType() {
		return TYPE;
	}

	@Override
	public void dispatch(BasePresenter presenter) {
		presenter.onThemeSelectRequest(this);
	}
}
