/*
 * Settings dialog content. It inflates popup_settings_view into itself, applies the GROBOLD font
 * to its two labels, and wires the sound row to SoundToggleListener and the rate row to
 * RateClickListener. The sound label and icon mirror the static SoundPlayer.muted flag and are
 * refreshed by updateSoundLabel at construction and after each toggle.
 */
package com.selsalio.mlmg.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsalio.mlmg.R;
import com.selsalio.mlmg.common.SoundPlayer;
import com.selsalio.mlmg.util.FontFace;
import com.selsalio.mlmg.util.FontHelper;

public class SettingsPopupView extends LinearLayout {
	/**
	 * Constructor
	 * @param context Context
	 */
	public SettingsPopupView(Context context) {
		this(context, null);
	}
	
	/**
	 * Constructor
	 * @param context Context
	 * @param attrs AttributeSet
	 */
	public SettingsPopupView(final Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setBackgroundResource(R.drawable.settings_popup);
		LayoutInflater layoutInflater = LayoutInflater.from(getContext());
		layoutInflater.inflate(R.layout.popup_settings_view, this, true);		
		// soundOffText and soundImage must be looked up before updateSoundLabel runs at the end of
		// the constructor, because it writes to both.
		soundOffText = (TextView)this.findViewById(R.id.sound_off_text);
		TextView[] textViews = new TextView[] { soundOffText, (TextView)this.findViewById(R.id.rate_text) };
		FontHelper.applyFont(context, textViews, FontFace.GROBOLD);
		soundImage = (ImageView)this.findViewById(R.id.sound_image);
		this.findViewById(R.id.sound_off).setOnClickListener(new SoundToggleListener(this));
		this.findViewById(R.id.rate).setOnClickListener(new RateClickListener(this));
		updateSoundLabel();
	}
	
	/**
	 * Picks the text and icon from the current muted flag. The label names the sound state, so
	 * muted shows "Sound OFF".
	 */
	final void updateSoundLabel()
	{
		if(SoundPlayer.muted) {
			soundOffText.setText("Sound OFF");
			soundImage.setImageResource(R.drawable.button_music_off);
		}
		else {
			soundOffText.setText("Sound ON");
			soundImage.setImageResource(R.drawable.button_music_on);
		}
	}
	
	private TextView soundOffText;
	private ImageView soundImage;
}
