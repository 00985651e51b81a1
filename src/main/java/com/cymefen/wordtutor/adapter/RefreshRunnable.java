/*
 * Calls refresh on the adapter from whichever thread runs it.
 */
package com.cymefen.wordtutor.adapter;

final class RefreshRunnable implements Runnable
{
	final DownloadAdapter adapter;

	RefreshRunnable(DownloadAdapter downloadAdapter)
	{
		this.adapter = downloadAdapter;
	}

	@Override
	public void run()
	{
		adapter.refresh();
	}
}
