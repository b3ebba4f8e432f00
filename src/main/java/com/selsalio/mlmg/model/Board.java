/*
 * Copies a level's row of LEVELS into public fields. cardCount is rows times columns, so level 3
 * gives 4 × 3 = 12 cards.
 */
package com.selsalio.mlmg.model;

/**
 * The grid and time limit of a level, 1 to 6.
 */
public class Board {
	/**
	 * Per level: rows, columns, time limit in seconds, margin reduction.
	 */
	private static final int[][] LEVELS = {
			{ 2, 2, 20, 0 },
			{ 3, 2, 30, 0 },
			{ 4, 3, 45, 1 },
			{ 4, 4, 60, 2 },
			{ 5, 4, 80, 3 },
			{ 5, 4, 60, 3 } };

	public int level;
	public int rows;
	public int columns;
	public int cardCount;
	public int timeLimit;
	public int marginReduction;

	public Board(int level) {
		// level must be 1 to 6; any other value throws ArrayIndexOutOfBoundsException.
		int[] data = LEVELS[level - 1];
		this.level = level;
		rows = data[0];
		columns = data[1];
		cardCount = rows * columns;
		timeLimit = data[2];
		marginReduction = data[3];
	}
}
