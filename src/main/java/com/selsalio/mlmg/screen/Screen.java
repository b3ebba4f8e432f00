/*
 * Screens that ScreenNavigator can show and record on its back stack.
 */
package com.selsalio.mlmg.screen;

public enum Screen {
	MENU, GAME, DIFFICULTY, THEME_SELECT;
}
