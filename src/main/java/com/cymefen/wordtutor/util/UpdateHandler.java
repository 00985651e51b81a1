/*
 * Runs an update check and reports to a BoolCallback whether the app may continue. The constructor
 * starts UpdateChecker with an UpdateCheckCallback bound to this handler. That callback either
 * sends a result code to handleBackData or calls showUpdatePrompt. The prompt's buttons lead on
 * through listeners, and showDownloadProgress builds a progress dialog for the download.
 */
package com.cymefen.wordtutor.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.cymefen.download.UpdateChecker;

public final class UpdateHandler {
	Context context = null;
	ProgressDialog progressDialog;
	BoolCallback callback = null;
	
	public UpdateHandler(Context context, Integer whichOne, BoolCallback callback) {
		// The callback and context are assigned before the checker is created, so they are in
		// place whenever it reports back; callback must not be null.
		this.callback = callback;
		this.context = context;
		new UpdateChecker(context, whichOne, new UpdateCheckCallback(this, context));
	}

	// Passes the result code of the update check on to the callback
	static void handleBackData(UpdateHandler handler, int backData) {
		Log.e("backData", "backData:" + backData);
		// Every code except 3 and 4 reports true; code 3 reports false only when the update is
		// forced (flag 2), and code 4 shows a dialog and leaves the callback call to
		// UpdateCancelListener.
		switch (backData) {
		case 0:
			handler.callback.onResult(true);
			break;
		case 1:
			handler.callback.onResult(true);
			break;
		case 2:
			handler.callback.onResult(true);
			break;
		case 3:
			if (UpdateChecker.updateFlag == 2) handler
			.callback.onResult(false);
			else handler.callback.onResult(true);
			break;
		case 4:
			new AlertDialog.Builder(handler.context).setTitle("警告，你退出强制更新")
					.setMessage("由于你退出强制更新，程序即将退出！").setPositiveButton("确定",
							new UpdateCancelListener(handler)).show();
			break;
		case 5:
			handler.callback.onResult(true);
			break;
		case 6:
			handler.callback.onResult(true);
			break;
		default:
			handler.callback.onResult(true);
			break;
		}
	}

	public final void showUpdatePrompt() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Flags other than 1 and 2 leave the dialog without a title.
		if (UpdateChecker.updateFlag == 1) builder.setTitle("更新提示");
		else if (UpdateChecker.updateFlag == 2) builder.setTitle("强制更新提示");
		builder.setMessage("新版本发布.\n" + UpdateChecker.description);
		builder.setPositiveButton("马上更新", new DownloadStartListener(this));
		builder.setNegativeButton("跳过更新", new UpdateConfirmListener(this));
		AlertDialog dialog = builder.create();
		// Not cancelable, so the dialog is closed only through one of its two buttons.
		dialog.setCancelable(false);
		dialog.show();
	}

	public final void showDownloadProgress() {
		progressDialog = new DownloadProgressDialog(this, context);
		progressDialog.setTitle("下载");
		progressDialog.setMessage("正在下载..请稍候...");
		progressDialog.setCancelable(true);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setIndeterminate(false);
		// The cast applies before the division, so the maximum is in 1024-byte units; for example,
		// a size of 3,500,000 gives 3417, and progress set on this dialog has to use the same
		// unit.
		progressDialog.setMax((int) UpdateChecker.size / 1024);
		progressDialog.setProgress(0);
		progressDialog.show();
	}
}
