/*
 * Builds a two-layer cross-fade from the plain background to the chosen theme's image, decoding
 * both at screen size on a worker thread. It then installs the fade on the owner's background view
 * and runs it over 2000 ms.
 */
package com.selsalio.mlmg.screen;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;

import com.selsalio.mlmg.R;
import com.selsalio.mlmg.common.AppGlobals;
import com.selsalio.mlmg.theme.ThemeBitmaps;
import com.selsalio.mlmg.util.BitmapUtils;

class TransitionLoadTask extends
		AsyncTask<Void, Void, TransitionDrawable> {
	final GamePresenter owner;

	TransitionLoadTask(GamePresenter owner) {
		this.owner = owner;
	}

	@Override
	protected TransitionDrawable doInBackground(Void... params) {
		Bitmap background = BitmapUtils.decodeScaled(R.drawable.background,
				BitmapUtils.screenWidth(), BitmapUtils.screenHeight());
		
		Bitmap themeBitmap = BitmapUtils.decodeScaled(ThemeBitmaps.drawableFor(owner.theme),
				BitmapUtils.screenWidth(), BitmapUtils.screenHeight());
		
		// Layer order matters: startTransition fades from layer 0 to layer 1, and GamePresenter's
		// reverseTransition fades back to the plain background.
		Drawable backgrounds[] = {
				new BitmapDrawable(AppGlobals.appContext.getResources(), background),
				new BitmapDrawable(AppGlobals.appContext.getResources(), themeBitmap) };
		return new TransitionDrawable(backgrounds);
	}

	@Override
	protected void onPostExecute(TransitionDrawable result) {
		super.onPostExecute(result);

		owner.backgroundView.setImageDrawable(result);
		result.startTransition(2000);
	}
}
