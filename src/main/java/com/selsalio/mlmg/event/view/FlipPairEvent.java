/*
 * Names two board indices for onFlipPair. BoardPresenter passes them, in this order, straight to
 * BoardView.removePair.
 */
package com.selsalio.mlmg.event.view;

import com.selsalio.mlmg.event.BasePresenter;
import com.selsalio.mlmg.event.Event;

public class FlipPairEvent extends Event {
	public static final String TYPE = "FlipPairEvent";
	public final int firstIndex;
	public final int secondIndex;

	public FlipPairEvent(int firstIndex, int secondIndex) {
		this.firstIndex = firstIndex;
		this.secondIndex = secondIndex;
	}

	@Override
	public String getType() {
		return TYPE;
	}

	@Override
	public void dispatch(BasePresenter presenter) {
		presenter.onFlipPair(this);
	}
}
