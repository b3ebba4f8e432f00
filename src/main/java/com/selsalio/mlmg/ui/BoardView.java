/*
 * Builds the memory-board grid. setBoard sizes square tiles to fit the screen and adds one
 * horizontal row layout per board row. Each tile loads its image on a background task and gets a
 * click listener keyed by its index. Selection state lives here in selectedTiles and locked:
 * TileClickListener writes it as tiles are tapped, and resetSelection or removePair clear it after
 * flipping the pair back or fading it out. setBoard must run before any tile is created, because
 * the loaders and the layout read board, imageProvider, tileSize and tileLayoutParams.
 */
package com.selsalio.mlmg.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.LinearLayout;

import com.selsalio.mlmg.R;
import com.selsalio.mlmg.model.Board;
import com.selsalio.mlmg.model.BoardLevel;
import com.selsalio.mlmg.model.PairMapping;
import com.selsalio.mlmg.util.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoardView extends LinearLayout {
	/**
	 * Constructor
	 * @param context Context
	 */
	public BoardView(Context context) {
		this(context, null);
	}
	
	/**
	 * Constructor
	 * @param context Context
	 * @param attrs AttributeSet
	 */
	public BoardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setGravity(Gravity.CENTER);
		// The available area is fixed from the full display metrics at construction, not from the
		// view's measured size. Height loses the top margin and the padding on both sides; width
		// loses the padding on both sides plus 20 dp.
		int margin = getResources().getDimensionPixelSize(R.dimen.margine_top);
		int boardMargin = getResources().getDimensionPixelSize(R.dimen.board_padding);
		boardHeight = (getResources().getDisplayMetrics().heightPixels - margin) - (2 * boardMargin);
		boardWidth = getResources().getDisplayMetrics().widthPixels - (2 * boardMargin) - BitmapUtils.dpToPx(20);
		tiles = new HashMap<Integer, TileView>();
		setClipToPadding(false);
	}
	
	/**
	 * Create a new board view based on the supplied context and parent view.
	 * @param context Context
	 * @param parentView ViewGroup
	 * @return New instance of BoardView
	 */
	public static BoardView create(Context context, ViewGroup parentView) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated with attachToRoot false, so the caller must add the returned view to a parent
		// itself.
		return (BoardView)inflater.inflate(R.layout.board_view, parentView, false);
	}
	
	private void addRow(final int row) {
		LinearLayout rowView = new LinearLayout(getContext());
		rowView.setOrientation(LinearLayout.HORIZONTAL);
		rowView.setGravity(Gravity.CENTER);
		// Tile indexes run row by row: with 3 columns, row 1 column 2 gets index 5.
		for(int col = 0; col < board.columns; col++) {
			addTile((row * board.columns) + col, rowView);
		}
		this.addView(rowView, rowLayoutParams);
		rowView.setClipChildren(false);
	}

	private void addTile(int index, ViewGroup rowView) {
		TileView tileView = TileView.create(getContext(), rowView);
		tileView.setLayoutParams(tileLayoutParams);
		rowView.addView(tileView);
		rowView.setClipChildren(false);
		// tiles maps each index to its view, so later calls can find tiles by the indexes held in
		// selectedTiles.
		tiles.put(index, tileView);
		
		(new TileImageLoader(this, index, tileView)).execute();
		tileView.setOnClickListener(new TileClickListener(this, tileView, index));
		
		// Each tile starts at 80% scale and bounces to full size over 500 ms, drawn on a hardware
		// layer.
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(tileView, "scaleX", 0.8f, 1.0f);
		scaleX.setInterpolator(new BounceInterpolator());
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(tileView, "scaleY", 0.8f, 1.0f);
		scaleY.setInterpolator(new BounceInterpolator());
		
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(scaleX, scaleY);
		animatorSet.setDuration(500);
		tileView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		animatorSet.start();
	}
	
	private void addRows() {
		for (int row = 0; row < board.rows; row++) {
			addRow(row);
		}
		setClipChildren(false);
	}
	
	/**
	 * Flips every selected tile face down again and unlocks the board so new taps are accepted.
	 */
	public void resetSelection() {
		for(Integer index : selectedTiles) {
			TileView tile = tiles.get(index);
			tile.conceal();
		}
		selectedTiles.clear();
		locked = false;
	}
	
	/**
	 * Remove the specified tiles.
	 * @param index1 int
	 * @param index2 int
	 */
	public void removePair(int index1, int index2) {
		// Both tiles fade out whatever selectedTiles holds; afterwards the selection is cleared
		// and taps are accepted again.
		TileView tile1 = tiles.get(index1);
		fadeOut(tile1);
		TileView tile2 = tiles.get(index2);
		fadeOut(tile2);
		
		// Reset state
		selectedTiles.clear();
		locked = false;
	}
	
	/**
	 * Fades the tile to transparent over 100 ms. HideTileListener then makes it INVISIBLE, which
	 * keeps its slot in the row so the grid does not shift, and the tile no longer gets clicks.
	 */
	protected void fadeOut(TileView tileView) {
		ObjectAnimator fade = ObjectAnimator.ofFloat(tileView, "alpha", 0f);
		fade.addListener(new HideTileListener(this, tileView));
		fade.setDuration(100);
		tileView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		fade.start();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}
	
	/**
	 * Set the board view's tiles up to render a particular board in a variable size grid.
	 * @param boardLevel BoardLevel
	 */
	public void setBoard(BoardLevel boardLevel) {
		board = boardLevel.board;
		imageProvider = boardLevel.pairMapping;
		int cardMargin = getResources().getDimensionPixelSize(R.dimen.card_margin);
		float density = getResources().getDisplayMetrics().density;
		// The margin shrinks by 2 dp per unit of marginReduction but never goes below 1 dp. For
		// example, density 2, card_margin 16 px and marginReduction 3 give max(2, 16 - 12) = 4 px.
		int margin = Math.max((int)(1 * density), (int)(cardMargin - ((density) * 2 * board.marginReduction)));
		int totalMargin = 0;		
		
		// After this loop, totalMargin equals 2 * margin * rows.
		for (int row = 0; row < board.rows; row++) {
			totalMargin += (2 * margin);
		}
		
		// Tiles are square, so the side is the smaller of the per-row and per-column shares, using
		// integer division. For example, height 1600, width 1000, 4 rows, 3 columns and margin 10
		// give totalMargin 80 and min(380, 306) = 306.
		tileSize = Math.min((boardHeight - totalMargin) / board.rows,
				(boardWidth - totalMargin) / board.columns);
		
		tileLayoutParams = new LinearLayout.LayoutParams(tileSize, tileSize);
		tileLayoutParams.setMargins(margin, margin, margin, margin);
		addRows();
	}
	
	private LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(
			LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	private LinearLayout.LayoutParams tileLayoutParams;
	private int boardHeight;
	private int boardWidth;
	private Map<Integer, TileView> tiles;
	/**
	 * These package-private fields are shared with TileClickListener and TileImageLoader.
	 */
	PairMapping imageProvider;
	List<Integer> selectedTiles = new ArrayList<Integer>();
	int tileSize;
	Board board;
	boolean locked = false;
}
