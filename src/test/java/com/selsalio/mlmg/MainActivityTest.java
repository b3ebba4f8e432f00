/*
 * Robolectric tests that drive MainActivity through real clicks and back presses on a paused main
 * looper. idle advances the looper's clock so posted work and delays can run. Helpers find the
 * current screen, tiles by index and popups, and winLevel plays a whole level to a chosen time.
 * Static app state, namely the screen history and the mute flag, is reset before each launch.
 */
package com.selsalio.mlmg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsalio.mlmg.common.AppGlobals;
import com.selsalio.mlmg.common.SoundPlayer;
import com.selsalio.mlmg.fragment.DifficultyFragment;
import com.selsalio.mlmg.fragment.GameFragment;
import com.selsalio.mlmg.fragment.MenuFragment;
import com.selsalio.mlmg.fragment.ThemeSelectFragment;
import com.selsalio.mlmg.model.BoardLevel;
import com.selsalio.mlmg.screen.ScreenNavigator;
import com.selsalio.mlmg.ui.TileView;
import com.selsalio.mlmg.ui.WonPopupView;
import com.selsalio.mlmg.util.GameTimer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays the app from its start, as a player would. start() checks the start alone.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	/** Each sound player the app creates. */
	private List<ShadowMediaPlayer> sounds = new ArrayList<ShadowMediaPlayer>();

	@Before
	public void launch() throws Exception {
		// The screen history is static and outlives an activity; each test is a new start.
		Field screenStack = ScreenNavigator.class.getDeclaredField("screenStack");
		screenStack.setAccessible(true);
		((List<?>) screenStack.get(null)).clear();
		// muted is static too, and mutedGamePlaysNoSound leaves it set.
		SoundPlayer.muted = false;
		// Host set-up: AsyncTasks on the main looper, and media the host can play.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Every sound source reports a 200 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		// Each created player is recorded, so sounds.size() counts the players created.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// Runs whatever the start posted before a test begins.
		idle(0);
	}

	@After
	public void close() {
		// Destroying the activity runs onDestroy, which unregisters the game presenter.
		controller.destroy();
	}

	private void idle(long millis) {
		// The paused looper runs only what falls due within millis of fake time; idle(0) runs what
		// is due now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		// Lets the work posted by the click run.
		idle(0);
	}

	private Fragment screen() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
	}

	private int popupCount() {
		return ((ViewGroup) activity.findViewById(R.id.popup_container)).getChildCount();
	}

	/** The background's fade from the plain picture, layer 0, to the theme's, layer 1. */
	private TransitionDrawable themeFade() {
		return (TransitionDrawable) ((ImageView) activity.findViewById(R.id.background)).getDrawable();
	}

	/** 255 while the background fades or has faded to the theme, 0 once it fades back. */
	private int themeFadeTarget() {
		// mTo is the alpha the transition runs toward.
		return ReflectionHelpers.getField(themeFade(), "mTo");
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void openLevel(int theme, int level) {
		click(R.id.button_play);
		click(theme == 1 ? R.id.button_theme_1 : theme == 2 ? R.id.button_theme_2 : R.id.button_theme_3);
		chooseLevel(level);
	}

	private void chooseLevel(int level) {
		// findViewWithTag compares with equals, so the boxed level matches the Integer tag that
		// DifficultyFragment set.
		screen().getView().findViewWithTag(level).performClick();
		idle(0);
	}

	/** The screen's own view: support-v4 wraps it in a frame. */
	private ViewGroup content() {
		return (ViewGroup) ((ViewGroup) screen().getView()).getChildAt(0);
	}

	private BoardLevel game() {
		return AppGlobals.gameController.getGame();
	}

	private TileView tile(int index) {
		// Rows are children of content, and tiles fill them row by row. On a 4 × 3 board, index 7
		// is row 7 / 3 = 2, column 7 % 3 = 1.
		ViewGroup row = (ViewGroup) content().getChildAt(index / game().board.columns);
		return (TileView) row.getChildAt(index % game().board.columns);
	}

	private void tap(int index) {
		tile(index).performClick();
	}

	/**
	 * Matches every pair, the last once playMillis have passed on the game's clock, and lets the
	 * won popup in.
	 */
	private void winLevel(long playMillis) {
		Set<Integer> matched = new HashSet<Integer>();
		for (int i = 0; i < game().board.cardCount; i++) {
			// add returns false for a card already matched as an earlier card's partner, so each
			// pair is tapped once.
			if (matched.add(i)) {
				int partner = game().pairMapping.partners.get(i);
				matched.add(partner);
				// Only before the last pair: the wait brings elapsed play up to playMillis, and is
				// zero when that time has already passed.
				if (matched.size() == game().board.cardCount) {
					idle(Math.max(0, playMillis - GameTimer.getInstance().elapsedMillis()));
				}
				tap(i);
				tap(partner);
				// A second of fake time lets each pair's response run before the next taps.
				idle(1000);
			}
		}
		idle(250);
	}

	private int levelStars(int level) {
		ImageView title = (ImageView) content().getChildAt(level - 1).findViewById(R.id.title);
		int resId = shadowOf(title.getDrawable()).getCreatedFromResId();
		String name = activity.getResources().getResourceEntryName(resId);
		assertTrue(name, name.startsWith("button_difficulty_" + level + "_star_"));
		// The last character of the entry name is the star digit: a name ending in _star_2 gives
		// '2' - '0' = 2.
		return name.charAt(name.length() - 1) - '0';
	}

	@Test
	public void start() {
		assertTrue(screen() instanceof MenuFragment);
		ImageView background = (ImageView) activity.findViewById(R.id.background);
		// The plain background has loaded as a bitmap by the end of launch.
		assertNotNull(((BitmapDrawable) background.getDrawable()).getBitmap());
	}

	@Test
	public void settingsPopupTogglesSoundAndClosesOnBack() {
		click(R.id.button_settings);
		assertEquals(2, popupCount());
		assertEquals("Sound ON", text(R.id.sound_off_text));

		click(R.id.sound_off);
		assertTrue(SoundPlayer.muted);
		assertEquals("Sound OFF", text(R.id.sound_off_text));
		ImageView icon = (ImageView) activity.findViewById(R.id.sound_image);
		assertEquals(R.drawable.button_music_off, shadowOf(icon.getDrawable()).getCreatedFromResId());

		activity.onBackPressed();
		// Gives the popup's removal time to complete.
		idle(400);
		assertEquals(0, popupCount());
		assertFalse(activity.isFinishing());
		assertTrue(screen() instanceof MenuFragment);
	}

	@Test
	public void rateOpensTheStorePage() {
		click(R.id.button_settings);
		click(R.id.rate);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The URI carries the package name of the test build.
		assertEquals("market://details?id=com.selsalio.mlmg", intent.getDataString());
	}

	@Test
	public void playShowsTheThemes() {
		click(R.id.button_play);
		assertTrue(screen() instanceof ThemeSelectFragment);
		// One child per theme button.
		assertEquals(3, content().getChildCount());
	}

	/** On a portrait screen half the pictures' size, both are sampled to the screen alike. */
	@Test
	@Config(qualifiers = "w160dp-h240dp")
	public void choosingAThemeShowsLevelsAndFadesToItsPicture() {
		click(R.id.button_play);
		click(R.id.button_theme_2);
		assertTrue(screen() instanceof DifficultyFragment);
		assertEquals(2, AppGlobals.gameController.getTheme().id);
		assertEquals(255, themeFadeTarget());
		// Layer 0 is the plain picture and layer 1 the theme's; both decode to the 160 px screen
		// width.
		assertEquals(160, ((BitmapDrawable) themeFade().getDrawable(0)).getBitmap().getWidth());
		assertEquals(160, ((BitmapDrawable) themeFade().getDrawable(1)).getBitmap().getWidth());
	}

	@Test
	public void levelsShowTheBestStarsKept() {
		openLevel(1, 1);
		winLevel(0);
		click(R.id.button_back);
		idle(400);
		// A slower win of the same level keeps the better stars.
		chooseLevel(1);
		winLevel(12500);
		// 12.5 s on the 20 s level earns 2 stars, fewer than the earlier 3.
		assertEquals(2, game().result.stars);
		click(R.id.button_back);
		idle(400);

		// The level button shows the better of the two wins; level 2, never played, shows 0.
		assertEquals(3, levelStars(1));
		assertEquals(0, levelStars(2));
		chooseLevel(2);
		assertTrue(screen() instanceof GameFragment);
		// Level 2 is a 3 × 2 grid.
		assertEquals(6, game().board.cardCount);
	}

	@Test
	public void tilesFlipMatchAndMismatch() {
		openLevel(1, 1);
		int first = 0;
		int partner = game().pairMapping.partners.get(first);
		int other = partner == 1 ? 2 : 1;
		// Level 1 has tiles 0 to 3, which sum to 6, so this is the one index left: partner 2 gives
		// other 1 and third 3.
		int third = 6 - first - partner - other;

		// A tap on a revealed tile is refused; a mismatch flips both back after 1 s, and a third
		// tile is refused meanwhile.
		tap(first);
		tap(first);
		tap(other);
		tap(third);
		assertFalse(tile(first).isHidden());
		assertFalse(tile(other).isHidden());
		assertTrue(tile(third).isHidden());
		idle(1000);
		assertTrue(tile(first).isHidden());
		assertTrue(tile(other).isHidden());
		// No player is created on a mismatch; the match below creates one.
		assertEquals(0, sounds.size());

		tap(first);
		tap(partner);
		idle(1200);
		// 1.2 s lets the matched tiles fade to alpha 0.
		assertEquals(0f, tile(first).getAlpha(), 0f);
		assertEquals(0f, tile(partner).getAlpha(), 0f);
		assertEquals(1, sounds.size());
	}

	@Test
	public void winningShowsStarsAndCountsTheTimeIntoTheScore() {
		openLevel(3, 1);
		winLevel(0);
		assertEquals(1, popupCount());
		assertTrue(((ViewGroup) activity.findViewById(R.id.popup_container))
				.getChildAt(0) instanceof WonPopupView);
		assertEquals(3, game().result.stars);
		// Two seconds lets the time bar count down and the stars show.
		idle(2000);
		// Time left counts down to 00:00 into the score: level 1 * seconds left * theme 3.
		assertEquals(" 00:00", text(R.id.time_bar_text));
		assertEquals(String.valueOf(3 * game().result.remainingTime), text(R.id.score_bar_text));
		ImageView star = (ImageView) activity.findViewById(R.id.star_3);
		assertEquals(1f, star.getAlpha(), 0.01f);
		assertEquals(255, star.getImageAlpha());
		assertEquals(2 + 3, sounds.size());
	}

	@Test
	public void starsFollowTheTimeLimit() {
		openLevel(1, 1);
		// Against level 1's 20 s limit, 16.5 s earns 2 stars, 19.5 s earns 1, and 20.5 s, past the
		// limit, earns 0.
		int[] waits = { 16500, 19500, 20500 };
		int[] stars = { 2, 1, 0 };
		for (int i = 0; i < waits.length; i++) {
			// Each pass plays the level again after next, since the level stays 1.
			winLevel(waits[i]);
			assertEquals(stars[i], game().result.stars);
			// Fewer than 3 stars replay the same level.
			click(R.id.button_next);
			assertEquals(1, game().board.level);
		}
	}

	@Test
	public void nextGoesUpALevelAfterThreeStarsUpToSix() {
		openLevel(1, 5);
		winLevel(0);
		click(R.id.button_next);
		idle(400);
		assertEquals(0, popupCount());
		assertTrue(screen() instanceof GameFragment);
		// Three stars on level 5 move next up to 6.
		assertEquals(6, game().board.level);

		winLevel(0);
		click(R.id.button_next);
		// 6 is the top level, so next replays it.
		assertEquals(6, game().board.level);
	}

	@Test
	public void backFromTheWonPopupShowsTheUpdatedStars() {
		openLevel(2, 3);
		winLevel(0);
		click(R.id.button_back);
		idle(400);
		assertEquals(0, popupCount());
		assertTrue(screen() instanceof DifficultyFragment);
		// The third level button now shows 3 stars for theme 2.
		assertEquals(3, levelStars(3));
	}

	@Test
	public void backKeyStepsBackThroughTheScreens() {
		openLevel(1, 1);
		activity.onBackPressed();
		idle(0);
		assertTrue(screen() instanceof DifficultyFragment);
		// Going back from a game to the level list keeps the theme picture.
		assertEquals(255, themeFadeTarget());

		activity.onBackPressed();
		idle(0);
		assertTrue(screen() instanceof ThemeSelectFragment);
		// Going back to the theme list fades the background back toward the plain picture.
		assertEquals(0, themeFadeTarget());

		activity.onBackPressed();
		idle(0);
		assertTrue(screen() instanceof MenuFragment);
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		// Back on the menu finishes the activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void mutedGamePlaysNoSound() {
		click(R.id.button_settings);
		click(R.id.sound_off);
		activity.onBackPressed();
		idle(400);
		openLevel(1, 1);
		winLevel(0);
		// Three seconds is longer than the 2 s in which the unmuted win test already counts its
		// popup's players.
		idle(3000);
		assertEquals(3, game().result.stars);
		assertEquals(0, sounds.size());
	}
}
