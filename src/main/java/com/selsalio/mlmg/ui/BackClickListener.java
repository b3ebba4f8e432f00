/*
 * Posts a new BackEvent on the shared AppGlobals event bus whenever the view it is attached to is
 * clicked.
 */
package com.selsalio.mlmg.ui;

import android.view.View;

import com.selsalio.mlmg.common.AppGlobals;
import com.selsalio.mlmg.event.game.BackEvent;

class BackClickListener implements View.OnClickListener {

    final WonPopupView popup;

    BackClickListener(WonPopupView popup)
    {
        this.popup = popup;
    }

    public void onClick(View view)
    {
        AppGlobals.eventBus.post(new BackEvent());
    }
}
