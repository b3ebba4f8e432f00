/*
 * A lazily created single instance keeps the start time of play, which the caller resets.
 * elapsedMillis measures from that time on the elapsedRealtime clock, which keeps counting through
 * sleep. start wraps CountDownTimer and forwards its ticks to a TimerCallback.
 */
package com.selsalio.mlmg.util;

import android.os.CountDownTimer;
import android.os.SystemClock;

/**
 * Measures the time of play since reset, and runs countdowns.
 */
public class GameTimer {
	private static GameTimer instance = null;
	private long startMillis = SystemClock.elapsedRealtime();

	private GameTimer() {
	}

	public static GameTimer getInstance() {
		if (instance == null) {
			instance = new GameTimer();
		}

		return instance;
	}

	public void reset() {
		startMillis = SystemClock.elapsedRealtime();
	}

	public long elapsedMillis() {
		return SystemClock.elapsedRealtime() - startMillis;
	}

	/**
	 * Counts totalMillis down, calling onTick every intervalMillis with the time left, then
	 * onFinish.
	 */
	public void start(long totalMillis, long intervalMillis, TimerCallback callback) {
		// CountDownTimer delivers through a Handler on the creating thread's looper, so start must
		// be called from a looper thread such as the main one.
		new Countdown(totalMillis, intervalMillis, callback).start();
	}

	private static class Countdown extends CountDownTimer {
		final TimerCallback callback;

		Countdown(long totalMillis, long intervalMillis, TimerCallback callback) {
			super(totalMillis, intervalMillis);
			this.callback = callback;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			callback.onTick(millisUntilFinished);
		}

		@Override
		public void onFinish() {
			callback.onFinish();
		}
	}
}
