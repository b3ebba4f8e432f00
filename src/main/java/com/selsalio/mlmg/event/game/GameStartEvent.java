/*
 * Carries a chosen level to onGameStart. DifficultyFragment posts it with the tapped button's
 * level, 1 to 6.
 */
package com.selsalio.mlmg.event.game;

import com.selsalio.mlmg.event.BasePresenter;
import com.selsalio.mlmg.event.Event;

public class GameStartEvent extends Event {
	public static final String TYPE = "GameStartEvent";
	public final int level;

	public GameStartEvent(int level) {
		this.level = level;
	}

	@Override
	public String getType() {
		return TYPE;
	}

	@Override
	public void dispatch(BasePresenter presenter) {
		presenter.onGameStart(this);
	}
}
