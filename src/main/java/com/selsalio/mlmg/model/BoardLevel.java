/*
 * A plain holder for one game's parts; every field is public and set by callers.
 */
package com.selsalio.mlmg.model;

import com.selsalio.mlmg.theme.Theme;

/**
 * One game: its board, theme and card pairs, and its result once won.
 */
public class BoardLevel {
	public Board board;
	public Theme theme;
	public PairMapping pairMapping;
	public GameResult result;
}
