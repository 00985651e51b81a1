/*
 * Forwards download events to the update handler's progress dialog, which it reaches through the
 * start listener that created it. On failure or completion it dismisses the dialog and passes code
 * 2 or 3 to UpdateHandler.handleBackData.
 */
package com.cymefen.wordtutor.util;

import android.util.Log;
import com.cymefen.download.DownloadListener;

final class DownloadCallback implements DownloadListener
{

	final DownloadStartListener startListener;

	DownloadCallback(DownloadStartListener startListener)
	{
		this.startListener = startListener;
	}

	@Override
	public final void onFailure()
	{
		Log.e("下载网络异常", "下载异常");
		startListener.controller.progressDialog.dismiss();
		UpdateHandler.handleBackData(startListener.controller, 2);
	}

	@Override
	public final void onProgress(int received)
	{
		Log.e("1111111111111", "111111111111111");
		// Both this count and the max in onLength are divided by 1024, so progress and max share
		// kilobyte units.
		startListener.controller.progressDialog.setProgress(received / 1024);
	}

	@Override
	public final void onLength(Integer max)
	{
		startListener.controller.progressDialog.setMax(max / 1024);
	}

	@Override
	public final void onComplete()
	{
		Log.e("下载完成或取消", "下载结束");
		startListener.controller.progressDialog.dismiss();
		UpdateHandler.handleBackData(startListener.controller, 3);
	}
}
