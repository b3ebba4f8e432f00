/*
 * Switches the single fragment container between screens and keeps a static back stack of Screen
 * values matching what was shown. showScreen replaces the fragment and pushes the screen, folding
 * a repeated game screen or a game-to-difficulty return so the stack does not grow. goBack pops
 * and re-shows the previous screen and reports when nothing is left.
 */
package com.selsalio.mlmg.screen;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.selsalio.mlmg.R;
import com.selsalio.mlmg.event.game.BackgroundRequestEvent;
import com.selsalio.mlmg.common.AppGlobals;
import com.selsalio.mlmg.fragment.DifficultyFragment;
import com.selsalio.mlmg.fragment.GameFragment;
import com.selsalio.mlmg.fragment.MenuFragment;
import com.selsalio.mlmg.fragment.ThemeSelectFragment;

import java.util.ArrayList;
import java.util.List;

public class ScreenNavigator {
	private FragmentManager fragmentManager;
	private static ScreenNavigator instance = null;
	/**
	 * Static, so it outlives the navigator instance; the last entry is the screen on display.
	 */
	private static List<Screen> screenStack = new ArrayList<Screen>();

	private ScreenNavigator() {
	}

	public static ScreenNavigator getInstance() {
		if (instance == null) {
			instance = new ScreenNavigator();
		}

		return instance;
	}

	private Fragment createScreen(Screen screen) {
		Fragment fragment = null;

		switch (screen) {
		case MENU:
			fragment = new MenuFragment();
			break;
		case DIFFICULTY:
			fragment = new DifficultyFragment();
			break;
		case GAME:
			fragment = new GameFragment();
			break;
		case THEME_SELECT:
			fragment = new ThemeSelectFragment();
			break;
		default:
			break;
		}

		return fragment;
	}

	/**
	 * Throws if nothing has been shown yet.
	 */
	public static Screen currentScreen() {
		return screenStack.get(screenStack.size() - 1);
	}

	public void showScreen(Screen screen) {
		// Looked up on every call so it follows whichever activity AppGlobals currently holds.
		fragmentManager = AppGlobals.activity.getSupportFragmentManager();

		// Only GAME and DIFFICULTY read the top entry, so showing either on an empty stack throws.
		// Showing DIFFICULTY on [MENU, THEME_SELECT, DIFFICULTY, GAME] drops GAME and DIFFICULTY
		// before re-pushing, leaving [MENU, THEME_SELECT, DIFFICULTY]; showing GAME over GAME
		// swaps the top entry.
		if (screen == Screen.GAME
				&& screenStack.get(screenStack.size() - 1) == Screen.GAME) {
			screenStack.remove(screenStack.size() - 1);
		} else if (screen == Screen.DIFFICULTY
				&& screenStack.get(screenStack.size() - 1) == Screen.GAME) {
			screenStack.remove(screenStack.size() - 1);
			screenStack.remove(screenStack.size() - 1);
		}

		Fragment fragment = createScreen(screen);
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction.replace(R.id.fragment_container,
				fragment);

		fragmentTransaction.commit();

		screenStack.add(screen);
	}

	/**
	 * Returns true when the stack ends up empty, telling the caller to stop. Otherwise the
	 * previous screen is popped too and shown again, because showScreen pushes it back: [MENU,
	 * THEME_SELECT] becomes [MENU].
	 */
	public boolean goBack() {
		boolean shouldStopApp = false;
		if (screenStack.size() > 0) {
			Screen currentScreen = screenStack.get(screenStack.size() - 1);
			screenStack.remove(screenStack.size() - 1);

			if (screenStack.size() == 0) {
				// no screen left to go back to
				shouldStopApp = true;
			} else {
				Screen popScreen = screenStack.get(screenStack.size() - 1);
				screenStack.remove(screenStack.size() - 1);

				showScreen(popScreen);

				// Leaving difficulty or game for theme select or menu asks for the background to
				// fade back from the theme image.
				if ((popScreen == Screen.THEME_SELECT || popScreen == Screen.MENU)
						&& (currentScreen == Screen.DIFFICULTY || currentScreen == Screen.GAME)) {
					AppGlobals.eventBus.post(new BackgroundRequestEvent());
				}
			}
		} else {
			// no screen left to go back to
			shouldStopApp = true;
		}

		return shouldStopApp;
	}
}
