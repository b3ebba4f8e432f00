/*
 * Posted by WonPopupView.setGameState. When run, it starts the time-to-score countdown and then
 * animates in the earned stars from the stored result.
 */
package com.selsalio.mlmg.ui;

import com.selsalio.mlmg.model.GameResult;

class GameStateRunnable implements Runnable {

    final WonPopupView popup;
    final GameResult state;

    GameStateRunnable(WonPopupView popup, GameResult state) {
        this.popup = popup;
        this.state = state;
    }

    public void run() {
        popup.startCountdown(state.remainingTime, state.score);
        popup.showStars(state.stars);
    }
}
