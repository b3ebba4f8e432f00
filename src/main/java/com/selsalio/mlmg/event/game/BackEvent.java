/*
 * An event with no data, delivered to onDialogDismissed of the presenters registered under
 * BackEvent.TYPE.
 */
package com.selsalio.mlmg.event.game;

import com.selsalio.mlmg.event.BasePresenter;
import com.selsalio.mlmg.event.Event;

public class BackEvent extends Event {
	public static final String TYPE = "BackEvent";

	@Override
	public String getType() {
		return TYPE;
	}

	@Override
	public void dispatch(BasePresenter presenter) {
		presenter.onDialogDismissed(this);
	}
}
