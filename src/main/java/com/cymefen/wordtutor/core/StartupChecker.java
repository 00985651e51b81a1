/*
 * Runs the splash-screen startup sequence: it starts the WTServer service, copies the local
 * databases, syncs pending payment records and loads the saved sound and level settings into
 * AppState. It then checks the server for a newer app version and refreshes data. Each run ends in
 * one of two ways: it sends one empty message to splash.handler, or it opens a downloaded
 * wordtutor.apk that is already on the device. The message code tells the splash which step comes
 * next. The database copy must succeed first, because a "fail" result stops the run before the
 * payment sync and every later check.
 */
package com.cymefen.wordtutor.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.cymefen.wordtutor.data.DatabaseFiles;
import com.cymefen.wordtutor.data.DatabaseQueries;
import com.cymefen.wordtutor.files.ApkFileLocator;
import com.cymefen.wordtutor.network.ServerClient;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.AppUtil;
import com.cymefen.wordtutor.util.PathConstants;
import com.cymefen.wordtutor.util.PayUtils;
import com.cymefen.wordtutor.util.PaymentStore;
import com.cymefen.wordtutor.util.UpdateManager;

import java.io.File;

final class StartupChecker implements Runnable {
	final Splash splash;

	StartupChecker(Splash splash) {
		this.splash = splash;
	}

	@Override
	public final void run() {
		Intent intent = new Intent(splash.activity2, WTServer.class);

		splash.activity2.startService(intent);

		// splash.preferences is stored on the splash so that later code can reuse it; when it is
		// null, the copy, sync and settings load are all skipped and the run goes straight to the
		// network checks.
		splash.preferences = splash.getSharedPreferences("soundflag", Context.MODE_PRIVATE);

		if (splash.preferences != null) {
			if (splash.copyDatabases().equals("fail")) {
				splash.handler.sendEmptyMessage(1);
				return;
			}
			PaymentStore.syncPendingRecords(
					splash.getSharedPreferences("pay_check", Context.MODE_PRIVATE),
					PayUtils.getDeviceId(splash.activity2),
					DatabaseQueries.loadServerTests(splash.activity2));

			// Missing keys fall back to check enabled (true) and level 1.
			boolean soundFlag = splash.preferences.getBoolean("flag", true);
			AppState.setCheckEnabled(soundFlag);
			AppState.setLevel(splash.preferences.getInt("input_flag", 1));
		}

		if (PayUtils.isNetworkConnected(splash.activity2)) {
			Log.e("to  jiance version", "yes");
			splash.updateInfo = ServerClient.fetchVersionInfo();

			if (splash.updateInfo != null) {
				SharedPreferences flagPrefs = AppState.getActivity()
						.getSharedPreferences("flag", Context.MODE_PRIVATE);
				int currentVersion = AppUtil.getVersionCode(splash.activity2);

				// Only a strictly higher server version code starts the update path; an equal or
				// lower one falls to the else branch.
				if (splash.updateInfo.getVersionCode() > currentVersion) {
					Log.e("to  jiance ", "yes");
					// A load_status equal to the installed version code lets a leftover
					// wordtutor.apk be opened directly, and the run then ends without sending any
					// message.
					if (flagPrefs.getInt("load_status", 0) == AppUtil.getVersionCode(splash.activity2)) {
						File apkFile = ApkFileLocator.locate("wordtutor.apk");
						if (apkFile != null && apkFile.exists()) {
							AppUtil.openFile(apkFile, AppState.getActivity());
							return;
						}
					}
					// If no usable package is found, load_status is reset to 0 before code 3 is
					// sent.
					flagPrefs.edit().putInt("load_status", 0).commit();
					splash.handler.sendEmptyMessage(3);
					return;
				} else {
					// When no update is needed, load_status is cleared and any old wordtutor.apk
					// is deleted.
					flagPrefs.edit().putInt("load_status", 0).commit();
					File apkFile = ApkFileLocator.locate("wordtutor.apk");
					if (apkFile != null && apkFile.exists()) {
						apkFile.delete();
					}
				}
			}

			Log.e("to   ", "yes");
			// If the data update reports false, the existing wt_server.db decides the result: a
			// file larger than 1000 bytes sends code 2, and a missing or smaller file sends code
			// 1.
			if (!UpdateManager.checkAndUpdateData((Context) splash.activity2)) {
				String dbFilePath = PathConstants.APP_DIR + "/wt_server.db";
				File dbFile = new File(dbFilePath);

				if (!dbFile.exists() || dbFile.length() <= 1000L) {
					splash.handler.sendEmptyMessage(1);
					return;
				}
				splash.handler.sendEmptyMessage(2);
				return;
			}
		} else if (!DatabaseFiles.hasServerDb()) {
			splash.handler.sendEmptyMessage(4);
			return;
		}
		splash.handler.sendEmptyMessage(2);
	}
}
