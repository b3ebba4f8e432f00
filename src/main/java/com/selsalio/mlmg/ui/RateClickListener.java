/*
 * Sends an ACTION_VIEW intent with a market details URI built from the app's package name. It
 * starts from the activity, since the application context would need FLAG_ACTIVITY_NEW_TASK.
 */
package com.selsalio.mlmg.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selsalio.mlmg.common.AppGlobals;

class RateClickListener implements View.OnClickListener {

    final SettingsPopupView popup;

    RateClickListener(SettingsPopupView popup) {
        this.popup = popup;
    }

    /**
     * Opens this app's details page in the store.
     */
    public void onClick(View view) {
        Uri uri = Uri.parse("market://details?id=" + AppGlobals.appContext.getPackageName());
        AppGlobals.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
