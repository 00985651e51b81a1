/*
 * Starts the update download on a dialog click. It first calls showDownloadProgress on the
 * handler, then runs a Downloader on a new thread, using the size and URL from UpdateChecker's
 * static fields.
 */
package com.cymefen.wordtutor.util;

import android.content.DialogInterface;
import com.cymefen.download.Downloader;
import com.cymefen.download.UpdateChecker;

final class DownloadStartListener implements
		DialogInterface.OnClickListener {

	final UpdateHandler controller;

	DownloadStartListener(UpdateHandler controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		controller.showDownloadProgress();
		// download runs on its own thread and reports back through the callback
		Downloader downloadManager = new Downloader(
				controller.context,
				UpdateChecker.size, UpdateChecker.url,new DownloadCallback(this));
		new Thread(downloadManager).start();

	}

}
