/*
 * Runnable that calls SoundPlayer.playStar when run; it is posted with a delay so the sound lines
 * up with each star's animation.
 */
package com.selsalio.mlmg.ui;

import com.selsalio.mlmg.common.SoundPlayer;

class DelayedMusicRunnable implements Runnable {

    final WonPopupView popup;

    DelayedMusicRunnable(WonPopupView popup)
    {
        this.popup = popup;
    }

    public void run() {
        SoundPlayer.playStar();
    }
}
