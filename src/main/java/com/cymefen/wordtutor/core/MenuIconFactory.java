/*
 * Layout inflater factory that handles only the platform's IconMenuItemView. It creates that view
 * itself and queues a GrayBackgroundSetter, so the gray background is set after the current
 * inflation step returns. For any other name, or when creation throws, it returns null and the
 * inflater uses its normal path.
 */
package com.cymefen.wordtutor.core;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

final class MenuIconFactory implements LayoutInflater.Factory {
	final WTBaseActivity activity;

	MenuIconFactory( final WTBaseActivity self )
	{
		this.activity = self;
	}

	@Override
	public final View onCreateView( final String name, final Context context, final AttributeSet attrs )
	{
		if ( name.equalsIgnoreCase( "com.android.internal.view.menu.IconMenuItemView" ) )
			try
			{
				final View view = ( (WTBaseActivity)this.activity ).getLayoutInflater().createView( name, null, attrs );
				// new Handler() binds to the looper of the inflating thread, so that thread must
				// have one.
				new Handler().post( new GrayBackgroundSetter( this, view ) );
				return view;
			}
		catch ( final InflateException e )
		{
		}
		catch ( final ClassNotFoundException e )
		{
		}
		return null;
	}
}
