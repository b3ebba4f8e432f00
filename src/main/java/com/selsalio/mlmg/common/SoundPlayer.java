/*
 * Plays one-shot sound effects unless muted is set, creating a fresh MediaPlayer on each call
 * whose completion listener releases it.
 */
package com.selsalio.mlmg.common;

import android.media.MediaPlayer;

import com.selsalio.mlmg.R;

public class SoundPlayer {
	public static boolean muted = false;

	public static void playCorrect() {
		if (!muted) {
			// MediaPlayer.create returns an already prepared player, so start() can follow
			// straight away.
			MediaPlayer mPlayer = MediaPlayer.create(AppGlobals.appContext, R.raw.correct_answer);
			mPlayer.setOnCompletionListener(new CorrectSoundCompletion());
			mPlayer.start();
		}
	}

	public static void playStar() {
		if (!muted) {
			MediaPlayer mPlayer = MediaPlayer.create(AppGlobals.appContext, R.raw.star);
			mPlayer.setOnCompletionListener(new StarSoundCompletion());
			mPlayer.start();
		}
	}

	public static void silence() {

	}
}
