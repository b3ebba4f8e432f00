/*
 * Turns the game's view events into board changes: a matched pair is removed, a mismatch clears
 * the selection, and a win opens the won popup with its result. GameFragment creates one presenter
 * per board view and registers it for these three event types only.
 */
package com.selsalio.mlmg.fragment;

import com.selsalio.mlmg.event.BasePresenter;
import com.selsalio.mlmg.event.view.FlipPairEvent;
import com.selsalio.mlmg.event.view.LevelWonEvent;
import com.selsalio.mlmg.event.view.MismatchEvent;
import com.selsalio.mlmg.ui.BoardView;
import com.selsalio.mlmg.ui.PopupManager;

/**
 * Shows the game's outcomes on the board while GameFragment's view lives.
 */
class BoardPresenter extends BasePresenter {
	final BoardView boardView;

	BoardPresenter(BoardView boardView) {
		this.boardView = boardView;
	}

	@Override
	public void onFlipPair(FlipPairEvent event) {
		boardView.removePair(event.firstIndex, event.secondIndex);
	}

	@Override
	public void onMismatch(MismatchEvent event) {
		boardView.resetSelection();
	}

	@Override
	public void onLevelWon(LevelWonEvent event) {
		PopupManager.showWonPopup(event.result);
	}
}
