/*
 * Runs on the thread whose Looper it was created on; any message, whatever its content, refreshes
 * the adapter.
 */
package com.cymefen.wordtutor.adapter;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler
{
	final DownloadAdapter adapter;

	RefreshHandler(DownloadAdapter downloadAdapter)
	{
		this.adapter = downloadAdapter;
	}

	@Override
	public void handleMessage(Message m)
	{
		adapter.refresh();
	}
	
}
