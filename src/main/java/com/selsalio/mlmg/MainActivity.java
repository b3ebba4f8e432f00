/*
 * Starts the app. onCreate fills the shared AppGlobals, gives the game presenter the background
 * ImageView and registers it on a new EventBus. It then requests the plain background and shows
 * the menu. Back presses go first to a popup, then to the screen history.
 */
package com.selsalio.mlmg;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.selsalio.mlmg.common.AppGlobals;
import com.selsalio.mlmg.event.EventBus;
import com.selsalio.mlmg.event.game.BackgroundRequestEvent;
import com.selsalio.mlmg.screen.GamePresenter;
import com.selsalio.mlmg.screen.Screen;
import com.selsalio.mlmg.screen.ScreenNavigator;
import com.selsalio.mlmg.ui.PopupManager;

/**
 * The app's start: sets the globals, loads the plain background and shows the menu.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		AppGlobals.appContext = getApplicationContext();
		AppGlobals.activity = this;
		AppGlobals.eventBus = new EventBus();
		AppGlobals.gameController = GamePresenter.getInstance();
		AppGlobals.gameController.setBackgroundView((ImageView) findViewById(R.id.background));
		// post delivers at once and only to presenters already registered, so registerEvents must
		// run before the background request below is posted.
		AppGlobals.gameController.registerEvents();

		AppGlobals.eventBus.post(new BackgroundRequestEvent());
		ScreenNavigator.getInstance().showScreen(Screen.MENU);
	}

	/**
	 * Closes a showing popup first, then steps back through the screens, and leaves from the menu.
	 */
	@Override
	public void onBackPressed() {
		if (PopupManager.isPopupShowing()) {
			// A back press that closes a popup never reaches the screen history.
			PopupManager.dismissPopup();
		} else if (ScreenNavigator.getInstance().goBack()) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerEvents in onCreate.
		AppGlobals.gameController.unregisterEvents();
	}
}
