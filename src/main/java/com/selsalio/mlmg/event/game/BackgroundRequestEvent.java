/*
 * An event with no data, routed to onBackgroundRequest. MainActivity posts one at start to load
 * the plain background.
 */
package com.selsalio.mlmg.event.game;

import com.selsalio.mlmg.event.BasePresenter;
import com.selsalio.mlmg.event.Event;

public class BackgroundRequestEvent extends Event {
	public static final String TYPE = "BackgroundRequestEvent";

	@Override
	public String getType() {
		return TYPE;
	}

	@Override
	public void dispatch(BasePresenter presenter) {
		presenter.onBackgroundRequest(this);
	}
}
