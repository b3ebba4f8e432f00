/*
 * Drives the matching game as a singleton bus listener, reacting to theme choice, level start,
 * card taps, result dialogs and background requests by switching screens and posting delayed view
 * events. Each level is a BoardLevel whose cards shuffleBoard pairs at random, and taps are
 * handled two at a time through pendingCard while remainingCards counts down to the win.
 * registerEvents must run before any event can arrive, and unregisterEvents tears the instance
 * down.
 */
package com.selsalio.mlmg.screen;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.widget.ImageView;

import com.selsalio.mlmg.event.BasePresenter;
import com.selsalio.mlmg.event.view.FlipPairEvent;
import com.selsalio.mlmg.event.view.LevelWonEvent;
import com.selsalio.mlmg.event.view.MismatchEvent;
import com.selsalio.mlmg.event.game.BackEvent;
import com.selsalio.mlmg.event.game.BackgroundRequestEvent;
import com.selsalio.mlmg.event.game.CardTapEvent;
import com.selsalio.mlmg.event.game.GameStartEvent;
import com.selsalio.mlmg.event.game.NextEvent;
import com.selsalio.mlmg.event.game.ThemeChosenEvent;
import com.selsalio.mlmg.event.game.ThemeSelectRequestEvent;
import com.selsalio.mlmg.common.AppGlobals;
import com.selsalio.mlmg.common.ScorePrefs;
import com.selsalio.mlmg.model.Board;
import com.selsalio.mlmg.model.BoardLevel;
import com.selsalio.mlmg.model.GameResult;
import com.selsalio.mlmg.model.PairMapping;
import com.selsalio.mlmg.theme.Theme;
import com.selsalio.mlmg.util.GameTimer;
import com.selsalio.mlmg.ui.PopupManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class GamePresenter extends BasePresenter {
	private static GamePresenter instance = null;
	// state
	private BoardLevel game = null;
	/**
	 * -1 when no card is waiting; otherwise the index of the first card of the pair being tapped.
	 */
	private int pendingCard = -1;
	private int remainingCards = -1;
	/**
	 * Set by onThemeChosen and copied into each new level; TransitionLoadTask reads it off the UI
	 * thread.
	 */
	Theme theme;
	private ScreenNavigator navigator = ScreenNavigator.getInstance();
	ImageView backgroundView;
	private Handler handler = new Handler();

	private GamePresenter() {
	}

	public static GamePresenter getInstance() {
		if (instance == null) {
			instance = new GamePresenter();
		}

		return instance;
	}

	/**
	 * Shuffles card indices and takes them two at a time as partners, each pair sharing the next
	 * symbol of the shuffled theme images: cards shuffled to [2,0,3,1] pair 2 with 0 on symbols[0]
	 * and 3 with 1 on symbols[1]. With an odd card count the last card gets no entry, and fewer
	 * than cardCount/2 images makes symbols.get throw.
	 */
	private void shuffleBoard() {
		Board board = game.board;
		PairMapping pairMapping = new PairMapping();
		List<Integer> pieces = new ArrayList<Integer>();
		for (int i = 0; i < board.cardCount; i++) {
			pieces.add(i);
		}

		Collections.shuffle(pieces);

		List<Integer> symbols = game.theme.images;
		// Shuffles the theme's own list in place, so its order carries over between levels.
		Collections.shuffle(symbols);

		pairMapping.partners = new HashMap<Integer, Integer>();
		pairMapping.symbols = new HashMap<Integer, Integer>();
		for (int i = 0, j = 0; i < pieces.size(); i++) {
			if (i + 1 < pieces.size()) {
				pairMapping.partners.put(pieces.get(i), pieces.get(i + 1));
				pairMapping.partners.put(pieces.get(i + 1), pieces.get(i));

				pairMapping.symbols.put(pieces.get(i), symbols.get(j));
				pairMapping.symbols.put(pieces.get(i + 1), symbols.get(j));

				i++;
				j++;
			}
		}

		game.pairMapping = pairMapping;
	}

	public void setBackgroundView(ImageView backgroundView) {
		this.backgroundView = backgroundView;
	}

	@Override
	public void onDialogDismissed(BackEvent event) {
		PopupManager.dismissPopup();
		navigator.showScreen(Screen.DIFFICULTY);
	}

	/**
	 * The theme must already be chosen, since shuffleBoard reads game.theme.images.
	 */
	@Override
	public void onGameStart(GameStartEvent event) {
		// reset state
		pendingCard = -1;

		game = new BoardLevel();
		game.board = new Board(event.level);
		game.theme = theme;
		// onCardTap subtracts 2 per match and wins at 0.
		remainingCards = game.board.cardCount;
		shuffleBoard();

		navigator.showScreen(Screen.GAME);
	}

	/**
	 * The first tap is held in pendingCard and the second is checked against it. A match schedules
	 * the flip and the correct sound 1000 ms later and may end the level; a mismatch posts
	 * MismatchEvent after the same delay. Either way the pair resets.
	 */
	@Override
	public void onCardTap(CardTapEvent event) {
		int cardTapped = event.cardIndex;

		if (pendingCard == -1) {
			// this is the first card being pressed
			pendingCard = cardTapped;
		} else {
			if (game.pairMapping.isPair(pendingCard, cardTapped)) {
				final int delayMillis = 1000;
				AppGlobals.eventBus.postDelayed(new FlipPairEvent(pendingCard, cardTapped),
						delayMillis);

				handler.postDelayed(new DelayedCorrectSound(this), delayMillis);

				remainingCards -= 2;
				if (remainingCards == 0) {
					int elapsedTimeInSeconds = (int) (GameTimer.getInstance().elapsedMillis() / 1000);

					GameTimer.getInstance().reset();
					int timeLimit = game.board.timeLimit;
					// WELL DONE!! PROCEED TO NEXT LEVEL
					game.result = new GameResult();
					game.result.remainingTime = timeLimit - elapsedTimeInSeconds;

					// Stars for timeLimit 60, with bounds rounded down by integer division:
					// elapsed up to 30 gives 3, up to 48 gives 2, under 60 gives 1, otherwise 0.
					// The remainingTime above goes negative past the limit.
					if (elapsedTimeInSeconds <= timeLimit / 2) {
						game.result.stars = 3;
					} else if (elapsedTimeInSeconds <= timeLimit - timeLimit / 5) {
						game.result.stars = 2;
					} else if (elapsedTimeInSeconds < timeLimit) {
						game.result.stars = 1;
					} else {
						game.result.stars = 0;
					}

					// Level 2 with 30 seconds left and theme id 3 scores 180.
					game.result.score = game.board.level * game.result.remainingTime
							* game.theme.id;

					// Passes the star count, 0 to 3; saveBestScore keeps it only if it is above
					// the stored value.
					ScorePrefs.saveBestScore(game.theme.id, game.board.level, game.result.stars);

					// The extra 200 ms delivers the win after the last FlipPairEvent.
					AppGlobals.eventBus.postDelayed(new LevelWonEvent(game.result),
							delayMillis + 200);
				}
			} else {
				AppGlobals.eventBus.postDelayed(new MismatchEvent(), 1000);
			}

			pendingCard = -1;
		}
	}

	/**
	 * Replays the same level unless the finished one earned 3 stars, which moves up one level to
	 * at most 6; the restart goes through the bus as a GameStartEvent.
	 */
	@Override
	public void onNextLevel(NextEvent event) {
		PopupManager.dismissPopup();
		int nextLevel = game.board.level;
		if (game.result.stars == 3 && nextLevel < 6) {
			nextLevel++;
		}

		AppGlobals.eventBus.post(new GameStartEvent(nextLevel));
	}

	/**
	 * A present drawable is cast to the TransitionDrawable from TransitionLoadTask and faded back
	 * to its plain-background layer over 2000 ms; with no drawable the plain background is decoded
	 * asynchronously.
	 */
	@Override
	public void onBackgroundRequest(BackgroundRequestEvent event) {
		Drawable background = backgroundView.getDrawable();
		if (background != null) {
			TransitionDrawable transitionDrawable = (TransitionDrawable) background;
			transitionDrawable.reverseTransition(2000);
		} else {
			new BackgroundLoadTask(this).execute();
		}
	}

	@Override
	public void onThemeSelectRequest(ThemeSelectRequestEvent event) {
		navigator.showScreen(Screen.THEME_SELECT);
	}

	/**
	 * The theme is stored before the task starts because the task reads it.
	 */
	@Override
	public void onThemeChosen(ThemeChosenEvent event) {
		theme = event.theme;
		navigator.showScreen(Screen.DIFFICULTY);
		new TransitionLoadTask(this).execute();
	}

	public void registerEvents() {
		AppGlobals.eventBus.register(GameStartEvent.TYPE, this);
		AppGlobals.eventBus.register(CardTapEvent.TYPE, this);
		AppGlobals.eventBus.register(ThemeSelectRequestEvent.TYPE, this);
		AppGlobals.eventBus.register(ThemeChosenEvent.TYPE, this);
		AppGlobals.eventBus.register(BackEvent.TYPE, this);
		AppGlobals.eventBus.register(NextEvent.TYPE, this);
		AppGlobals.eventBus.register(BackgroundRequestEvent.TYPE, this);
	}

	/**
	 * Clears the level, the background view and pending delayed sounds, unsubscribes every event
	 * registerEvents subscribed, and drops the singleton so getInstance builds a new one. This
	 * instance cannot be used afterwards, since handler and backgroundView are null.
	 */
	public void unregisterEvents() {
		game = null;
		backgroundView.setImageDrawable(null);
		backgroundView = null;
		handler.removeCallbacksAndMessages(null);
		handler = null;

		AppGlobals.eventBus.unregister(GameStartEvent.TYPE, this);
		AppGlobals.eventBus.unregister(CardTapEvent.TYPE, this);
		AppGlobals.eventBus.unregister(ThemeSelectRequestEvent.TYPE, this);
		AppGlobals.eventBus.unregister(ThemeChosenEvent.TYPE, this);
		AppGlobals.eventBus.unregister(BackEvent.TYPE, this);
		AppGlobals.eventBus.unregister(NextEvent.TYPE, this);
		AppGlobals.eventBus.unregister(BackgroundRequestEvent.TYPE, this);

		instance = null;
	}

	public BoardLevel getGame() {
		return game;
	}

	public Theme getTheme() {
		return theme;
	}
}
