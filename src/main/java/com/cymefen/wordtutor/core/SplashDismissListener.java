/*
 * Dismiss handler for the version dialog: it sends message 2 to the splash handler and then
 * dismisses the dialog. What message 2 does is decided by that handler.
 */
package com.cymefen.wordtutor.core;

import android.app.Dialog;
import android.view.View;

final class SplashDismissListener implements View.OnClickListener {
	final Splash splash;
	private final Dialog versionDialog;

	SplashDismissListener( final Splash self, final Dialog versionDialog )
	{
		this.splash = self;
		this.versionDialog = versionDialog;
	}

	@Override
	public final void onClick( final View v )
	{
		this.splash.handler.sendEmptyMessage( 2 );
		this.versionDialog.dismiss();
	}
}
