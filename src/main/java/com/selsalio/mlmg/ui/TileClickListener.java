/*
 * Handles a tap on one board tile. The tap is ignored while the board is locked or the tile is
 * already face up. Otherwise it reveals the tile, records its index, locks the board after the
 * second pick and posts a CardTapEvent.
 */
package com.selsalio.mlmg.ui;

import android.view.View;

import com.selsalio.mlmg.common.AppGlobals;
import com.selsalio.mlmg.event.game.CardTapEvent;

class TileClickListener implements View.OnClickListener {

    final BoardView boardView;
    final TileView tile;
    final int position;

    TileClickListener(BoardView boardView, TileView tile, int position) {
        this.boardView = boardView;
        this.tile = tile;
        this.position = position;
    }

    public void onClick(View view) {
        if(!boardView.locked && tile.isHidden()) {
            tile.reveal();
            boardView.selectedTiles.add(position);
            if(boardView.selectedTiles.size() == 2) {
                boardView.locked = true;
            }
            AppGlobals.eventBus.post(new CardTapEvent(position));
        }
    }
}
