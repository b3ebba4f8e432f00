/*
 * Carries a won level's GameResult to onLevelWon. BoardPresenter shows that result in the won
 * popup.
 */
package com.selsalio.mlmg.event.view;

import com.selsalio.mlmg.event.BasePresenter;
import com.selsalio.mlmg.event.Event;
import com.selsalio.mlmg.model.GameResult;

public class LevelWonEvent extends Event {
	public static final String TYPE = "LevelWonEvent";
	public final GameResult result;

	public LevelWonEvent(GameResult result) {
		this.result = result;
	}

	@Override
	public String getType() {
		return TYPE;
	}

	@Override
	public void dispatch(BasePresenter presenter) {
		presenter.onLevelWon(this);
	}
}
