package com.selsalio.mlmg.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selsalio.mlmg.R;

/**
 * A tile rendered in the board view that flips to reveal or hide its image.
 */
public class TileView extends FrameLayout {
	
	/**
	 * Constructor
	 * @param context Context
	 */
	public TileView(Context context) {
		this(context, null);
	}
	/**
	 * Constructor
	 * @param context Context
	 * @param attrs AttributeSet
	 */
	public TileView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Create a new tile view based on the supplied context and parent view.
	 * @param context Context
	 * @param parentView ViewGroup
	 * @return New instance of TileView
	 */
	public static TileView create(Context context, ViewGroup parentView) {
		LayoutInflater inflater = LayoutInflater.from(context);
		return (TileView)inflater.inflate(R.layout.tile_view, parentView, false);
	}
	
	/**
	 * Flip direction comes from current visibility, not from hidden. If the top layer is already
	 * GONE, the views are swapped so the flip goes from image back to top.
	 */
	private void startFlip() {
		TileFlipAnimation flipAnimation = new TileFlipAnimation(this, imageTop, image);
		if (imageTop.getVisibility() == View.GONE) {
			flipAnimation.swapViews();
		}
		this.startAnimation(flipAnimation);
	}
	
	/**
	 * Flip the tile to reveal the image
	 */
	public void reveal() {
		// hidden changes before the 700 ms flip starts, so isHidden reports the target state at
		// once and repeat taps are refused.
		hidden = false;
		startFlip();
	}
	
	/**
	 * Flip the tile to hide the image
	 */
	public void conceal() {
		hidden = true;
		startFlip();
	}

	/**
	 * @return true if the tile's image is hidden
	 */
	public boolean isHidden() {
		return hidden;
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		imageTop = (RelativeLayout)this.findViewById(R.id.image_top);
		image = (ImageView)this.findViewById(R.id.image);
	}

	/**
	 * Set the image of the tile view.
	 * @param tileImage Tile image to use for the card front.
	 */
	public void setTileImage(Bitmap tileImage) {
		image.setImageBitmap(tileImage);
	}
	
	/**
	 * Tiles start face-down.
	 */
	private boolean hidden = true;
	private RelativeLayout imageTop;
	private ImageView image;
}
