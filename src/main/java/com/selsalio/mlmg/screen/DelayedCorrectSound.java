/*
 * Runnable that plays the correct-answer sound, which GamePresenter posts with the same delay as
 * the pair flip.
 */
package com.selsalio.mlmg.screen;

import com.selsalio.mlmg.common.SoundPlayer;

class DelayedCorrectSound implements Runnable {
	final GamePresenter presenter;

	DelayedCorrectSound(GamePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void run() {
		SoundPlayer.playCorrect();
	}
}
