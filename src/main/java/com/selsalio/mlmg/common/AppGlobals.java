/*
 * Process-wide static references to the app context, current activity, event bus and game
 * presenter, reached directly instead of passed as parameters.
 */
package com.selsalio.mlmg.common;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.selsalio.mlmg.event.EventBus;
import com.selsalio.mlmg.screen.GamePresenter;

public class AppGlobals {

	public static Context appContext;
	public static FragmentActivity activity;
	public static EventBus eventBus;
    public static GamePresenter gameController;
}
