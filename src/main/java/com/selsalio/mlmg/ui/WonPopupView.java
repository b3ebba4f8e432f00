/*
 * Level-complete popup. It shows the remaining time and a zero score at once. After 500 ms, a
 * GameStateRunnable starts a timer-driven CountdownCallback that moves the time into the score,
 * and reveals up to three stars one after another with a sound for each. All delayed work goes
 * through one Handler created in the constructor. The Back and Next buttons only post events on
 * the shared bus.
 */
package com.selsalio.mlmg.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsalio.mlmg.R;
import com.selsalio.mlmg.model.GameResult;
import com.selsalio.mlmg.util.FontFace;
import com.selsalio.mlmg.util.FontHelper;
import com.selsalio.mlmg.util.GameTimer;
import com.selsalio.mlmg.util.TimerCallback;

public class WonPopupView extends RelativeLayout {
	/**
	 * Constructor
	 * @param context Context
	 */
	public WonPopupView(Context context) {
		this(context, null);
	}
	
	/**
	 * Constructor
	 * @param context Context
	 * @param attrs AttributeSet
	 */
	public WonPopupView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		layoutInflater.inflate(R.layout.popup_won_view, this, true);
		timeBarText = (TextView)this.findViewById(R.id.time_bar_text);
		scoreBarText = (TextView)this.findViewById(R.id.score_bar_text);
		star1 = (ImageView)this.findViewById(R.id.star_1);
		star2 = (ImageView)this.findViewById(R.id.star_2);
		star3 = (ImageView)this.findViewById(R.id.star_3);
		nextButton = (ImageView)this.findViewById(R.id.button_next);
		backButton = (ImageView)this.findViewById(R.id.button_back);
		FontHelper.applyFont(context, new TextView[] {timeBarText, scoreBarText}, FontFace.GROBOLD);
		this.setBackgroundResource(R.drawable.level_complete);
		// Handler() binds to the looper of the thread running the constructor, so the view must be
		// built on the UI thread for posted runnables to touch views.
		handler = new Handler();
		backButton.setOnClickListener(new BackClickListener(this));
		nextButton.setOnClickListener(new NextClickListener(this));
	}
	
	final void showStars(int starNum) {
		int delay = 0;
		// Stars appear 600 ms apart; with 3 stars they start at 0, 600 and 1200 ms. A count
		// outside 0 to 3 matches no case and leaves the stars as inflated.
		switch(starNum) {
		case 0: {
			star1.setVisibility(View.GONE);
			star2.setVisibility(View.GONE);
			star3.setVisibility(View.GONE);
			break;
		}
		case 1: {
			star2.setVisibility(View.GONE);
			star3.setVisibility(View.GONE);
			// Alpha is set to 0 before animating so the star stays unseen until its scale-in
			// begins.
			star1.setAlpha(0f);
			animateIn(star1, delay);
			break;
		}
		case 2: {
			star3.setVisibility(View.GONE);
			star1.setVisibility(View.VISIBLE);
			star1.setAlpha(0f);
			animateIn(star1, delay);
			delay += 600;
			star2.setVisibility(View.VISIBLE);
			star2.setAlpha(0f);
			animateIn(star2, delay);
			break;
		}	
		case 3: {
			star1.setVisibility(View.VISIBLE);
			star1.setAlpha(0f);
			animateIn(star1, delay);
			delay += 600;
			star2.setVisibility(View.VISIBLE);
			star2.setAlpha(0f);
			animateIn(star2, delay);
			delay += 600;
			star3.setVisibility(View.VISIBLE);
			star3.setAlpha(0f);
			animateIn(star3, delay);
			break;
		}
		}
	}
	
	void startCountdown(final int time, final int score) {
		// The callback takes the score first, then the time as its totalSeconds.
		TimerCallback timerCallback = new CountdownCallback(this, score, time);
		// This 1200 must stay equal to the 1200 that CountdownCallback.onTick divides millis by.
		GameTimer.getInstance().start(1200, 35, timerCallback);
	}

	private void animateIn(View v, int delay) {
		ObjectAnimator animFade = ObjectAnimator.ofFloat(v, "alpha", 0, 1);
		animFade.setDuration(100);
		ObjectAnimator animScaleX = ObjectAnimator.ofFloat(v, "scaleX", 0, 1);
		ObjectAnimator animScaleY = ObjectAnimator.ofFloat(v, "scaleY", 0, 1);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(animFade, animScaleX, animScaleY);
		// setDuration on the set applies 600 ms to every child, including the fade that was given
		// 100 ms.
		animatorSet.setInterpolator(new BounceInterpolator());
		animatorSet.setStartDelay(delay);
		animatorSet.setDuration(600);
		v.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		animatorSet.start();
		// The sound is posted with the same delay as the animation's start delay, so each star's
		// sound starts together with its animation.
		handler.postDelayed(new DelayedMusicRunnable(this), delay);
	}
	
	public void setGameState(GameResult gameState) {
		// For example, 135 seconds gives 02 and 15, shown as " 02:15".
		int minutes = gameState.remainingTime / 60;
		int seconds = gameState.remainingTime - (minutes * 60);
		timeBarText.setText(" " + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
		scoreBarText.setText("0");
		// The countdown and the stars begin 500 ms later, matching the popup's 500 ms scale-in in
		// PopupManager.showWonPopup.
		handler.postDelayed(new GameStateRunnable(this, gameState), 500);
	}
	
	/**
	 * Package-private so that CountdownCallback and the runnables can reach them.
	 */
	Handler handler;
	TextView timeBarText;
	TextView scoreBarText;
	private ImageView backButton;
	private ImageView nextButton;
	private ImageView star1;
	private ImageView star2;
	private ImageView star3;
}
