/*
 * Touch handler that sets a SeekBar's progress from the finger's horizontal position on the
 * touched view, scaled to 0 to 15.
 */
package com.cymefen.wordtutor.core;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

final class SeekBarTouchListener implements View.OnTouchListener {
	final WTBaseActivity activity;
	private final SeekBar seekBar;

	SeekBarTouchListener( final WTBaseActivity self, final SeekBar seekBar )
	{
		this.activity = self;
		this.seekBar = seekBar;
	}

	@Override
	public final boolean onTouch( final View v, final MotionEvent event )
	{
		boolean b = false;
		switch( event.getAction() )
		{
		case MotionEvent.ACTION_DOWN:
			final int width = v.getWidth();
			// x over width times 15, truncated: on a 300 px view, a touch at x = 150 gives 7.5, so
			// progress 7. Positions outside the view give values that setProgress clamps to the
			// bar's range.
			this.seekBar.setProgress( (int)( event.getX() / ( v.getWidth() * 1.0 ) * 15.0 ) );
			Log.e( "sound width  copy", v.getWidth() + "  progress" + (int)( event.getX() / ( v.getWidth() * 1.0 ) ) * 15 );
			Log.e( "chu chu", " chu:" + event.getX() / ( v.getWidth() * 1.0 ) );
			b = true;
			break;

		case MotionEvent.ACTION_MOVE:
			this.seekBar.setProgress( (int)( event.getX() / ( v.getWidth() * 1.0 ) * 15.0 ) );
			b = true;
			break;

		case MotionEvent.ACTION_UP:
			this.seekBar.setProgress( (int)( event.getX() / ( v.getWidth() * 1.0 ) * 15.0 ) );
			break;
		}
		// Returning true for down and move keeps the rest of the gesture coming to this listener;
		// up returns false after its final update.
		return b;
	}
}
