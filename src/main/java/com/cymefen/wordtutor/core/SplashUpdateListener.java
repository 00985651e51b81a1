/*
 * Callback for the update result. false finishes the splash screen's activity; true hands control
 * to Splash.openNextScreen to move on.
 */
package com.cymefen.wordtutor.core;

import android.util.Log;

import com.cymefen.wordtutor.util.BoolCallback;

final class SplashUpdateListener implements BoolCallback {

	final Splash splash;

	SplashUpdateListener( final Splash self )
	{
		this.splash = self;
	}

	@Override
	public final void onResult( final boolean flag )
	{
		Log.e( "endUpdata", "endUpdata" + flag );
		if ( !flag )
		{
			this.splash.activity.finish();
		}
		else
		{
			Splash.openNextScreen(this.splash);
		}
	}
}
