/*
 * Builds the level list in code as a vertical, centred column of six DifficultyViews for the
 * presenter's current theme. Each view shows that theme's best stars for its level. A tap posts a
 * GameStartEvent for the level stored in the view's tag.
 */
package com.selsalio.mlmg.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selsalio.mlmg.common.AppGlobals;
import com.selsalio.mlmg.common.ScorePrefs;
import com.selsalio.mlmg.event.game.GameStartEvent;
import com.selsalio.mlmg.ui.DifficultyView;

/**
 * Six level buttons for the chosen theme, each showing the best stars kept for it.
 */
public class DifficultyFragment extends Fragment implements View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout view = new LinearLayout(getActivity());
		view.setOrientation(LinearLayout.VERTICAL);
		view.setGravity(Gravity.CENTER);
		// A theme must already be chosen when this view is created, because the best scores are
		// looked up by its id.
		int themeId = AppGlobals.gameController.getTheme().id;
		for (int level = 1; level <= 6; level++) {
			DifficultyView difficultyView = new DifficultyView(getActivity());
			difficultyView.showDifficulty(level, ScorePrefs.getBestScore(themeId, level));
			difficultyView.setTag(level);
			difficultyView.setOnClickListener(this);
			view.addView(difficultyView);
		}
		return view;
	}

	@Override
	public void onClick(View view) {
		// The tag holds the Integer set in onCreateView, so the cast unboxes the level, for
		// example 3 for the third button.
		AppGlobals.eventBus.post(new GameStartEvent((Integer) view.getTag()));
	}
}
