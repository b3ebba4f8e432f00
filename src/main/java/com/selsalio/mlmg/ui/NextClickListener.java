/*
 * Posts a new NextEvent on the shared AppGlobals event bus whenever the view it is attached to is
 * clicked.
 */
package com.selsalio.mlmg.ui;

import android.view.View;

import com.selsalio.mlmg.common.AppGlobals;
import com.selsalio.mlmg.event.game.NextEvent;

class NextClickListener implements View.OnClickListener {

    final WonPopupView popup;

    NextClickListener(WonPopupView popup)
    {
        this.popup = popup;
    }

    public void onClick(View view)
    {
        AppGlobals.eventBus.post(new NextEvent());
    }
}
