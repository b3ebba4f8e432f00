/*
 * Carries the board index of a tapped card to onCardTap of the presenters registered under
 * CardTapEvent.TYPE.
 */
package com.selsalio.mlmg.event.game;

import com.selsalio.mlmg.event.BasePresenter;
import com.selsalio.mlmg.event.Event;

public class CardTapEvent extends Event {
	public static final String TYPE = "CardTapEvent";
	public final int cardIndex;

	public CardTapEvent(int cardIndex) {
		this.cardIndex = cardIndex;
	}

	@Override
	public String getType() {
		return TYPE;
	}

	@Override
	public void dispatch(BasePresenter presenter) {
		presenter.onCardTap(this);
	}
}
