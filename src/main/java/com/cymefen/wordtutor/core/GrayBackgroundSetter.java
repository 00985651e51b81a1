/*
 * Runnable that paints the given view opaque mid-gray, ARGB 0xFF888888; run() does not read the
 * factory field.
 */
package com.cymefen.wordtutor.core;

import android.view.View;

final class GrayBackgroundSetter implements Runnable {
	final MenuIconFactory factory;
	private final View view;

	GrayBackgroundSetter( final MenuIconFactory self, final View view )
	{
		this.factory = self;
		this.view = view;
	}

	@Override
	public final void run()
	{
		this.view.setBackgroundColor( 0xFF888888 );
	}
}
