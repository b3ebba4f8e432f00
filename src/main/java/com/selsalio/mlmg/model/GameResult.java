/*
 * A plain holder; its fields stay zero until a caller sets them.
 */
package com.selsalio.mlmg.model;

/**
 * A won level: its stars, its score and the seconds left of the time limit.
 */
public class GameResult {
	public int stars;
	public int score;
	public int remainingTime;
}
