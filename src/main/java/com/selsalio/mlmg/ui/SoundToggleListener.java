/*
 * On each click, inverts the static SoundPlayer.muted flag, then refreshes the settings popup's
 * label and icon to match.
 */
package com.selsalio.mlmg.ui;

import android.view.View;

import com.selsalio.mlmg.common.SoundPlayer;

class SoundToggleListener implements View.OnClickListener {

    final SettingsPopupView popup;

    SoundToggleListener(SettingsPopupView popup) {
        this.popup = popup;
    }

    public void onClick(View view) {
        SoundPlayer.muted = !SoundPlayer.muted;
        popup.updateSoundLabel();
    }
}
