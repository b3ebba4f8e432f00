/*
 * Every handler has an empty body, so a presenter overrides only the events it handles. The
 * EventBus calls a handler only through Event.dispatch, and only for the types the presenter was
 * registered under. Overriding a method without registering its type therefore has no effect.
 */
package com.selsalio.mlmg.event;

import com.selsalio.mlmg.event.game.BackEvent;
import com.selsalio.mlmg.event.game.BackgroundRequestEvent;
import com.selsalio.mlmg.event.game.CardTapEvent;
import com.selsalio.mlmg.event.game.GameStartEvent;
import com.selsalio.mlmg.event.game.NextEvent;
import com.selsalio.mlmg.event.game.ThemeChosenEvent;
import com.selsalio.mlmg.event.game.ThemeSelectRequestEvent;
import com.selsalio.mlmg.event.view.FlipPairEvent;
import com.selsalio.mlmg.event.view.LevelWonEvent;
import com.selsalio.mlmg.event.view.MismatchEvent;

/**
 * Receives the events it is registered for on the EventBus. Each handler does nothing unless a
 * subclass overrides it.
 */
public abstract class BasePresenter {

	/**
	 * BackEvent.dispatch lands here.
	 */
	public void onDialogDismissed(BackEvent event) {
	}

	public void onGameStart(GameStartEvent event) {
	}

	public void onCardTap(CardTapEvent event) {
	}

	public void onNextLevel(NextEvent event) {
	}

	public void onBackgroundRequest(BackgroundRequestEvent event) {
	}

	public void onThemeSelectRequest(ThemeSelectRequestEvent event) {
	}

	public void onThemeChosen(ThemeChosenEvent event) {
	}

	public void onFlipPair(FlipPairEvent event) {
	}

	public void onMismatch(MismatchEvent event) {
	}

	public void onLevelWon(LevelWonEvent event) {
	}
}
