/*
 * An event with no data, routed to onMismatch. BoardPresenter answers it by resetting the board's
 * selection.
 */
package com.selsalio.mlmg.event.view;

import com.selsalio.mlmg.event.BasePresenter;
import com.selsalio.mlmg.event.Event;

public class MismatchEvent extends Event {
	public static final String TYPE = "MismatchEvent";

	@Override
	public String getType() {
		return TYPE;
	}

	@Override
	public void dispatch(BasePresenter presenter) {
		presenter.onMismatch(this);
	}
}
