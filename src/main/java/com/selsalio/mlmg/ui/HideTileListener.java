/*
 * When a tile's fade-out ends, drops its hardware layer and marks it INVISIBLE, so it keeps its
 * grid slot but is no longer drawn.
 */
package com.selsalio.mlmg.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideTileListener extends AnimatorListenerAdapter {

    final BoardView boardView;
    final TileView tile;

    HideTileListener(BoardView boardView, TileView tile) {
        this.boardView = boardView;
        this.tile = tile;
    }

    public void onAnimationEnd(Animator animator) {
        tile.setLayerType(View.LAYER_TYPE_NONE, null);
        tile.setVisibility(View.INVISIBLE);
    }
}
