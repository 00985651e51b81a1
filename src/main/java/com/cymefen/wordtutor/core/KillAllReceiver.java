/*
 * Broadcast receiver that, on the "android.intent.action.killallactivity" action, stops the
 * WTServer service and finishes the activity held by the WTBaseActivity it was built with. Any
 * other action is ignored.
 */
package com.cymefen.wordtutor.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class KillAllReceiver extends BroadcastReceiver
{
	final WTBaseActivity activity;

	KillAllReceiver( final WTBaseActivity self )
	{
		super();
		this.activity = self;
	}

	@Override
	public final void onReceive( final Context context, final Intent intent )
	{
		if ( intent.getAction().equals( "android.intent.action.killallactivity" ) )
		{
			// The inner activity field is used both as the context for stopService and as the
			// activity that is finished.
			final Intent ssIntent = new Intent( ( (WTBaseActivity)this.activity ).activity, WTServer.class );
			( (WTBaseActivity)this.activity ).activity.stopService( ssIntent );
			( (WTBaseActivity)this.activity ).activity.finish();
		}
	}
}
