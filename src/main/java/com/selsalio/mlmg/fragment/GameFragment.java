/*
 * Builds the BoardView from the presenter's current game and restarts the shared GameTimer, so
 * elapsed play time counts from the board's creation. A new BoardPresenter is registered for the
 * flip, mismatch and won events while the view exists. onDestroyView unregisters it.
 */
package com.selsalio.mlmg.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsalio.mlmg.common.AppGlobals;
import com.selsalio.mlmg.event.view.FlipPairEvent;
import com.selsalio.mlmg.event.view.LevelWonEvent;
import com.selsalio.mlmg.event.view.MismatchEvent;
import com.selsalio.mlmg.ui.BoardView;
import com.selsalio.mlmg.util.GameTimer;

/**
 * Shows the board of the presenter's current game. The time of play starts when it shows.
 */
public class GameFragment extends Fragment {
	private BoardPresenter presenter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		BoardView boardView = BoardView.create(getActivity(), container);
		boardView.setBoard(AppGlobals.gameController.getGame());
		GameTimer.getInstance().reset();

		// A fresh presenter per view, so events never reach a BoardView from an earlier creation.
		presenter = new BoardPresenter(boardView);
		AppGlobals.eventBus.register(FlipPairEvent.TYPE, presenter);
		AppGlobals.eventBus.register(MismatchEvent.TYPE, presenter);
		AppGlobals.eventBus.register(LevelWonEvent.TYPE, presenter);
		return boardView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unregistering this same instance stops the bus from driving a board that is no longer
		// shown.
		AppGlobals.eventBus.unregister(FlipPairEvent.TYPE, presenter);
		AppGlobals.eventBus.unregister(MismatchEvent.TYPE, presenter);
		AppGlobals.eventBus.unregister(LevelWonEvent.TYPE, presenter);
	}
}
