/*
 * Runs on the Timer's background thread, so it touches no views. It only sends message 1 to the
 * adapter's handler, and notifyDataSetChanged runs on the handler's thread.
 */
package com.cymefen.wordtutor.adapter;

import java.util.TimerTask;

/**
 * periodically asks the adapter to refresh
 * 
 *
 */
final class RefreshTask extends TimerTask
{
	final DownloadAdapter adapter;

	RefreshTask(DownloadAdapter downloadAdapter)
	{
		this.adapter = downloadAdapter;
	}

	@Override
	public void run()
	{
		adapter.refreshHandler.sendEmptyMessage(1);
	}
}
