/*
 * Saves the sound settings dialog's choices when its confirm button is clicked. Sound on or off is
 * stored as "flag", and input mode 1 or 2 as "input_flag", in the "soundflag" preferences. Each
 * value is mirrored into AppState. Then the seek bar's progress becomes the music stream volume
 * and the dialog closes.
 */
package com.cymefen.wordtutor.core;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.cymefen.wordtutor.util.AppState;

final class SoundSettingsListener implements View.OnClickListener {
	final WTBaseActivity activity;
	private final Dialog dialog;
	private final RadioButton inputOne;
	private final RadioButton inputTwo;
	private final RadioButton soundOff;
	private final RadioButton soundOn;
	private final AudioManager volume;
	private final SeekBar volumeControl;

	SoundSettingsListener( final WTBaseActivity self, final RadioButton soundOn, final RadioButton soundOff, final RadioButton inputOne,
			final RadioButton inputTwo, final SeekBar seekBar, final AudioManager volume, final Dialog dialog2 )
	{
		this.activity = self;
		this.soundOn = soundOn;
		this.soundOff = soundOff;
		this.inputOne = inputOne;
		this.inputTwo = inputTwo;
		this.volumeControl = seekBar;
		this.volume = volume;
		this.dialog = dialog2;
	}

	@Override
	public final void onClick(final View v)
	{
		final SharedPreferences sp = this.activity.getSharedPreferences("soundflag", Context.MODE_PRIVATE);
		// If neither sound button is checked, the saved flag and AppState stay as they were; the
		// same holds for the two input buttons below.
		if(this.soundOn.isChecked())
		{
			// Each setting is committed in its own synchronous edit, so it is on disk before the
			// next step.
			sp.edit().putBoolean("flag", true).commit();
			AppState.setCheckEnabled(true);
		}
		else//关
		{
			if(this.soundOff.isChecked())
			{
				sp.edit().putBoolean("flag", false).commit();
				AppState.setCheckEnabled(false);
			}
		}
		if(this.inputOne.isChecked())
		{
			sp.edit().putInt("input_flag", 1).commit();
			AppState.setLevel(1);
		}
		else if(this.inputTwo.isChecked())
		{
			sp.edit().putInt("input_flag", 2).commit();
			AppState.setLevel(2);
		}

		final int voPrc = this.volumeControl.getProgress();
		// Progress is passed unscaled as the stream volume index; flags 0 requests no on-screen or
		// audible feedback.
		this.volume.setStreamVolume(AudioManager.STREAM_MUSIC, voPrc, 0);
		this.dialog.dismiss();
	}
}
