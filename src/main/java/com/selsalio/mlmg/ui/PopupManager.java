/*
 * Shows and dismisses popups inside the activity's popup_container RelativeLayout, reached through
 * AppGlobals.activity, so each call needs that activity set with the container in its layout. Each
 * show call empties the container first, so only one popup is shown at a time. The settings popup
 * is added over a translucent back layer, while the won popup is added alone, and dismissPopup
 * tells the two apart by child count. Dismissal shrinks the views, then ClearLayoutListener
 * empties the container, which is what isPopupShowing reports on.
 */
package com.selsalio.mlmg.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selsalio.mlmg.R;
import com.selsalio.mlmg.common.AppGlobals;
import com.selsalio.mlmg.model.GameResult;

public class PopupManager {
	
	public static void showSettingsPopup() {
		Activity activity = AppGlobals.activity;		
		RelativeLayout popupHolder = (RelativeLayout)activity.findViewById(R.id.popup_container);
		popupHolder.removeAllViews();
				
		ImageView backLayer = new ImageView(AppGlobals.appContext);
		backLayer.setBackgroundColor(Color.parseColor("#88555555"));
		backLayer.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		// Clickable so that taps on the dimmed area are consumed instead of reaching the views
		// beneath it.
		backLayer.setClickable(true);
		// The back layer is added first so it sits at child index 0 under the popup, the order
		// dismissPopup relies on.
		popupHolder.addView(backLayer);
		
		SettingsPopupView popup = new SettingsPopupView(AppGlobals.appContext);
		int width = AppGlobals.appContext.getResources().getDimensionPixelSize(R.dimen.popup_settings_width);		
		int height = AppGlobals.appContext.getResources().getDimensionPixelSize(R.dimen.popup_settings_height);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		popupHolder.addView(popup, params);
		
		// Time for animations!
		ObjectAnimator animScaleX = ObjectAnimator.ofFloat(popup, "scaleX", 0, 1);
		ObjectAnimator animScaleY = ObjectAnimator.ofFloat(popup, "scaleY", 0, 1);
		ObjectAnimator animFade = ObjectAnimator.ofFloat(backLayer, "alpha", 0, 1);
		
		AnimatorSet animatorSet = new AnimatorSet();
		// The popup scales up from nothing while the back layer fades in, all over 500 ms with
		// deceleration.
		animatorSet.playTogether(animScaleX, animScaleY, animFade);
		animatorSet.setDuration(500);
		animatorSet.setInterpolator(new DecelerateInterpolator(2));
		animatorSet.start();
	}
	
	public static void showWonPopup(GameResult gameState) {
		Activity activity = AppGlobals.activity;
		RelativeLayout popupHolder = (RelativeLayout)activity.findViewById(R.id.popup_container);
		popupHolder.removeAllViews();
		
		WonPopupView popup = new WonPopupView(AppGlobals.appContext);
		// The game state is set before the view is attached; setGameState shows the time at once
		// and schedules the countdown for 500 ms later.
		popup.setGameState(gameState);
		int width = AppGlobals.appContext.getResources().getDimensionPixelSize(R.dimen.popup_won_width);
		int height = AppGlobals.appContext.getResources().getDimensionPixelSize(R.dimen.popup_won_height);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		popupHolder.addView(popup, params);
		
		// Time for animations!
		ObjectAnimator animScaleX = ObjectAnimator.ofFloat(popup, "scaleX", 0, 1);
		ObjectAnimator animScaleY = ObjectAnimator.ofFloat(popup, "scaleY", 0, 1);
		
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(animScaleX, animScaleY);
		animatorSet.setDuration(500);
		animatorSet.setInterpolator(new DecelerateInterpolator(2));
		popup.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		animatorSet.start();
	}
	
	public static void dismissPopup() {
		Activity activity = AppGlobals.activity;
		RelativeLayout popupHolder = (RelativeLayout)activity.findViewById(R.id.popup_container);
		int count = popupHolder.getChildCount();
		
		if(count > 0) {
			View backlayer = null;
			View popup = null;
			
			// Two or more children means the settings layout, where child 0 is the back layer and
			// child 1 the popup; a single child is taken to be the popup alone.
			if(count > 1) {
				backlayer = popupHolder.getChildAt(0);
				popup = popupHolder.getChildAt(1);
			}
			else {
				popup = popupHolder.getChildAt(0);
			}
			
			AnimatorSet animatorSet = new AnimatorSet();
			
			// Time for animations!
			ObjectAnimator animScaleX = ObjectAnimator.ofFloat(popup, "scaleX", 0);
			// The one-value form of ofFloat animates from each view's current value down to 0.
			ObjectAnimator animScaleY = ObjectAnimator.ofFloat(popup, "scaleY", 0);
			
			if(count > 1) {
				ObjectAnimator animFade = ObjectAnimator.ofFloat(backlayer, "alpha", 0);
				animatorSet.playTogether(animScaleX, animScaleY, animFade);
			}
			else {
				animatorSet.playTogether(animScaleX, animScaleY);
			}
			animatorSet.setDuration(300);
			animatorSet.setInterpolator(new AccelerateInterpolator(2));
			// Views are removed only when the 300 ms animation ends, so the container still has
			// children until then.
			animatorSet.addListener(new ClearLayoutListener(popupHolder));
			animatorSet.start();
		}
	}
	
	public static boolean isPopupShowing() {
		Activity activity = AppGlobals.activity;
		RelativeLayout popupHolder = (RelativeLayout)activity.findViewById(R.id.popup_container);
		int count = popupHolder.getChildCount();
		// Returns true while any child is present, including a popup that is still playing its
		// dismiss animation.
		return count > 0;
	}
}
