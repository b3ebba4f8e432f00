/*
 * When the animation it listens to ends, removes every child of the given layout, emptying the
 * popup container after dismissal.
 */
package com.selsalio.mlmg.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.RelativeLayout;

final class ClearLayoutListener extends AnimatorListenerAdapter {

    final RelativeLayout layout;

    ClearLayoutListener(RelativeLayout layout) {
        this.layout = layout;
    }

    public void onAnimationEnd(Animator animator) {
        layout.removeAllViews();
    }
}
