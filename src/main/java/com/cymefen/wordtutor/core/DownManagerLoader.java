/*
 * Loads or restores the download manager's item list, then posts message 1 to updateHandler so the
 * list is drawn. When online, it first refreshes data through UpdateManager, and if that fails it
 * sends the user back to the home screen. With no list cached in AppState, items are loaded,
 * cached and pay-checked. Otherwise the cached list is reused, and an item named by the intent's
 * test_id extra gets status "暂停" and is made active unless it is already "完成".
 */
package com.cymefen.wordtutor.core;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.cymefen.wordtutor.model.DownloadItem;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.PayUtils;
import com.cymefen.wordtutor.util.UpdateManager;

import java.util.List;

final class DownManagerLoader implements Runnable {
	final WTDownManagerActivity activity;

	DownManagerLoader( final WTDownManagerActivity self )
	{
		this.activity = self;
	}

	@Override
	public final void run()
	{
		// The data refresh runs only when a network is connected; offline, the cached or local
		// data is used as it is.
		if ( PayUtils.isNetworkConnected( this.activity.hostActivity ) )
		{
			final boolean isInitOK = UpdateManager.checkAndUpdateData( this.activity.hostActivity );
			if ( !isInitOK )
			{
				Toast.makeText( this.activity.hostActivity, "获取网络数据出现了错误，请检查后再试！", 1 ).show();
				final Intent toMain = new Intent();
				toMain.setClass( this.activity.hostActivity, WTHomeActivity.class );
				// 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. finish() does not end this method,
				// so the list loading below still runs.
				toMain.setFlags( 67108864 );
				this.activity.hostActivity.startActivity( toMain );
				this.activity.hostActivity.finish();
			}
		}
		if ( AppState.getSelectedList() == null )
		{
			final List downloadInformation = WTDownManagerActivity.loadDownloadItems( this.activity, this.activity.hostActivity );
			// Both branches post message 1. Only a non-empty result is cached and pay-checked, so
			// a null or empty result leaves downloadItems unchanged.
			if ( downloadInformation != null && downloadInformation.size() > 0 )
			{
				AppState.setSelectedList( downloadInformation );
				this.activity.downloadItems = AppState.getSelectedList();
				WTDownManagerActivity.checkPayStatus( this.activity );
				// 发通知，更新列表
				this.activity.updateHandler.sendEmptyMessage( 1 );
			}
			else
			{
				// 发通知，更新列表
				this.activity.updateHandler.sendEmptyMessage( 1 );
			}
		}
		else
		{
			final Intent intent = this.activity.getIntent();
			final Bundle gateBundle = intent.getExtras();

			// 按数据更新状态
			this.activity.downloadItems = AppState.getSelectedList();

			if ( gateBundle != null )
			{
				final String testId = gateBundle.getString( "test_id" );
				// A missing id or the marker "no_test_id" means there is no item to select.
				if ( testId != null && !testId.equals( "no_test_id" ) )
				{
					final int size = this.activity.downloadItems.size();
					int index = -1;
					// Linear search for the first item whose test id matches; index stays -1 if
					// none does.
					for ( int i = 0; i < size; i++ )
					{
						if ( testId.equals( ( (DownloadItem)this.activity.downloadItems.get( i ) ).getTestId() ) )
						{
							index = i;
							break;
						}
					}

					if ( index != -1 )
					{
						// Items whose status is "完成" keep their status and active flag.
						if ( !"完成".equals( ( (DownloadItem)AppState.getSelectedList().get( index ) ).getStatus() ) )
						{
							( (DownloadItem)AppState.getSelectedList().get( index ) ).setStatus( "暂停" );
							( (DownloadItem)AppState.getSelectedList().get( index ) ).setActive( true );
						}
					}
				}
			}
			// Pay status is checked after any status change and before the list refresh is posted.
			WTDownManagerActivity.checkPayStatus( this.activity );
			this.activity.updateHandler.sendEmptyMessage( 1 );
		}
	}
}
