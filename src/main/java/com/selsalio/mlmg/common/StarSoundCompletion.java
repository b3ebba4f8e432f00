/*
 * Resets and releases each finished MediaPlayer, so every one-shot star-sound player is disposed
 * after playback.
 */
package com.selsalio.mlmg.common;

import android.media.MediaPlayer;

final class StarSoundCompletion implements
		MediaPlayer.OnCompletionListener {

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.reset();
		mp.release();
	}
}
