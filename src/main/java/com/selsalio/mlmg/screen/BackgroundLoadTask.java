/*
 * Decodes the background drawable at screen size on a worker thread, then sets it on the owner's
 * background view on the UI thread; GamePresenter starts it when that view has no drawable yet.
 */
package com.selsalio.mlmg.screen;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.selsalio.mlmg.R;
import com.selsalio.mlmg.util.BitmapUtils;

class BackgroundLoadTask extends AsyncTask<Void, Void, Bitmap> {
	final GamePresenter owner;

	BackgroundLoadTask(GamePresenter owner) {
		this.owner = owner;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		return BitmapUtils.decodeScaled(R.drawable.background,
				BitmapUtils.screenWidth(), BitmapUtils.screenHeight());
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		owner.backgroundView.setImageBitmap(result);
	}
}
