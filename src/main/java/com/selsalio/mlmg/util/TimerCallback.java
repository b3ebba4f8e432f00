/*
 * Gets the millis left on each tick, then a single onFinish at the end.
 */
package com.selsalio.mlmg.util;

/**
 * Receives a GameTimer countdown.
 */
public interface TimerCallback {

	void onTick(long millisLeft);

	void onFinish();
}
