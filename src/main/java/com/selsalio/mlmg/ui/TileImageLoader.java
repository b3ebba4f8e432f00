/*
 * Loads one tile's image off the UI thread from the board's PairMapping at the board's current
 * tile size, then sets it on the tile in onPostExecute, which runs on the UI thread.
 */
package com.selsalio.mlmg.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class TileImageLoader extends AsyncTask<Void, Integer, Bitmap> {

    final BoardView boardView;
    final int position;
    final TileView tile;

    TileImageLoader(BoardView boardView, int position, TileView tile)
    {
        this.boardView = boardView;
        this.position = position;
        this.tile = tile;
    }

    protected Bitmap loadImage(Void params[])
    {
        // Reads imageProvider and tileSize from the board, so setBoard must assign both before the
        // task executes.
        return boardView.imageProvider.getTileBitmap(position, boardView.tileSize);
    }

    protected void showImage(Bitmap bitmap)
    {
        tile.setTileImage(bitmap);
    }

    @Override
    protected Bitmap doInBackground(Void... params)
    {
        return loadImage(params);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap)
    {
        showImage(bitmap);
    }
}
