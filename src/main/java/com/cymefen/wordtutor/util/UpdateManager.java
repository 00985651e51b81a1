/*
 * Checks for new test data on the server and installs it. It requests a data file tagged with the
 * channel id and version code, saves it to the loading directory, and reads the first
 * wt_pt_testclass row. That row is copied into APP_DIR/wt_server.db when its version is newer than
 * the first stored test, or when no stored list exists. Other helpers remove tests with the same
 * file name, show an exit dialog for broken data, and add a test row to wordtest_new.db. A price
 * of 0 counts as finished, and the channel id comes from manifest meta-data.
 */
package com.cymefen.wordtutor.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cymefen.wordtutor.core.R;
import com.cymefen.wordtutor.data.CursorMapper;
import com.cymefen.wordtutor.data.DatabaseHelper;
import com.cymefen.wordtutor.data.DatabaseQueries;
import com.cymefen.wordtutor.model.DownloadItem;
import com.cymefen.wordtutor.model.WordItem;
import com.cymefen.wordtutor.network.ServerClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

/**
 * The Class UpdateManager.
 */
public final class UpdateManager {

	/** The Constant SERVER_DATA_QUERY. */
	private final static String SERVER_DATA_QUERY = "updbNew";

	/**
	 * Removes the duplicate tests.
	 * 
	 * @param list
	 *            the list
	 * 
	 * @return the list< word item>
	 */
	public static List removeDuplicateTests(List list) {
		if (list != null) {
			// The list is walked from the end, and an item is removed when an earlier item has the
			// same file name. The first occurrence is kept and order is preserved. [A(f1), B(f2),
			// C(f1)] becomes [A, B]. Removing at i does not move the lower indices still to be
			// visited. The same list is changed in place, and null is returned as null.
			for (int i = list.size() - 1; i >= 0; i--) {
				WordItem tsi = (WordItem) list.get(i);
				for (int j = i - 1; j >= 0; j--) {
					WordItem tsj = (WordItem) list.get(j);
					if (tsi.getFileName().equals(tsj.getFileName())) {
						list.remove(i);
						break;
					}
				}
			}
		}
		return list;
	}

	/**
	 * Show data corrupted dialog.
	 * 
	 * @param activity
	 *            the activity
	 */
	public static void showDataCorruptedDialog(Activity activity) {
		Dialog dialog = DialogUtil.createPlainDialog(activity);
		View promptView = LayoutInflater.from(activity).inflate(
				R.layout.choice_dialog_prompt, null);
		dialog.setContentView(promptView);
		TextView title = (TextView) promptView
				.findViewById(R.id.choice_dialog_title);
		Button okButton = (Button) promptView
				.findViewById(R.id.choice_dialog_button);
		TextView message = (TextView) promptView
				.findViewById(R.id.choice_dialog_text);

		title.setText("数据被破坏了！");
		message.setText("哎呀!测试数据洗白了，请连接网络并重新启动程序！");
		dialog.show();
		// The button stops the service, sends the kill broadcast and finishes the activity,
		// through ExitClickListener.
		okButton.setOnClickListener(new ExitClickListener(activity, dialog));
	}

	/**
	 * Check and update data.
	 * 
	 * @param context
	 *            the context
	 * 
	 * @return true, if successful
	 */
	public static boolean checkAndUpdateData(Context context) {
		// This becomes true only once a non-empty row has been read from the downloaded file.
		// Every earlier exit returns false.
		boolean overallSuccess = false;
		String channelID = UpdateManager.getChannelId(context);
		int versionCode = AppUtil.getVersionCode(context);
		Log.e("version", String.valueOf(versionCode));
		// For example, "channel=JM&version=12".
		String query = "channel=" + channelID + "&version=" + versionCode;
		HttpURLConnection connection = null;
		// The connection is tried at most twice and the loop stops at the first one that opens. If
		// both fail, the method returns false.
		for (int i = 0; i < 2; i++) {
			connection = ServerClient.openQueryConnection(SERVER_DATA_QUERY,
					query);
			if (connection != null) {
				break;
			}
		}
		if (connection != null) {
			try {
				Log.e("234234", "conection");
				String loadingDb = PathConstants.LOADING_DIR + "/wt_server.db";
				// The download goes to a staging file first. A write failure, or a server reply of
				// "false", returns false before any stored data is touched.
				boolean success = DataFileWriter.writeStreamToFile(loadingDb,
						connection.getInputStream());
				if (!success) {
					return false;
				}

			} catch (IOException e1) {
				e1.printStackTrace();
				return false;
			}
			Log.e("to jud data", "");
			// This is the same file as loadingDb, since LOADING_DIR is APP_DIR + "/loading".
			SQLiteDatabase db = DatabaseHelper
					.openDatabase(PathConstants.APP_DIR
							+ "/loading/wt_server.db");
			if (db != null) {
				Cursor c = db.rawQuery(
						" select * from  " + "wt_pt_testclass",
						null);
				if (c != null) {
					Log.e("234234", "cursor");
					// Only the first row is mapped. Its version is compared with the first entry
					// of the stored list.
					if (c.moveToFirst() && c.getCount() > 0) {
						WordItem testNew = CursorMapper.toServerTest(c);
						List listold = DatabaseQueries.loadServerTests(context,
								1);
						// The cursor and the staging database are closed before the file is copied
						// and deleted.
						c.close();
						DatabaseHelper.closeDatabase(db, PathConstants.APP_DIR
								+ "/loading/wt_server.db");

						// 比较版本 ，如果最新的版本号大于数据库中存储的版本号表明数据需要更新
						if (listold != null
								&& listold.size() > 0
								&& testNew.getVersion() > ((WordItem) listold
										.get(0)).getVersion()) {
							// 更新数据
							File loadingFile = new File(PathConstants.APP_DIR
									+ "/loading/wt_server.db");
							// A copy happens only when the new version is greater, for example
							// stored 3 and new 4. With new 3, or with an empty stored list,
							// nothing is copied and the method still returns true.
							if (!loadingFile.exists()) {
								return false;
							}
							try {
								Log.e("234234", "copy file");
								boolean copySuccess = false;
								// writeStreamToFile replaces the existing wt_server.db and closes
								// the FileInputStream. After a good copy the cached selection is
								// cleared and the staging file is removed.
								copySuccess = DataFileWriter.writeStreamToFile(
										PathConstants.APP_DIR
												+ "/wt_server.db",
										new FileInputStream(loadingFile));
								if (copySuccess) {
									AppState.setSelectedList(null);
									loadingFile.delete();
								} else {
									return false;
								}
							} catch (FileNotFoundException e) {
								e.printStackTrace();
								return false;
							}
						} else if (listold == null) {
							// 更新数据
							File loadingFile = new File(PathConstants.APP_DIR
									+ "/loading/wt_server.db");
							// This branch copies the file when no stored list was returned at all.
							if (!loadingFile.exists()) {
								return false;
							}
							try {
								Log.e("234234", "copy file");
								boolean copySuccess = false;
								copySuccess = DataFileWriter.writeStreamToFile(
										PathConstants.APP_DIR
												+ "/wt_server.db",
										new FileInputStream(loadingFile));
								if (copySuccess) {
									AppState.setSelectedList(null);
									loadingFile.delete();
								} else {
									return false;
								}
							} catch (FileNotFoundException e) {
								e.printStackTrace();
								return false;
							}
						}
						// 更新完毕
						Log.e("234234", "true");
						overallSuccess = true;
					} else {
						// An empty table closes everything and leaves the result false.
						c.close();
						DatabaseHelper.closeDatabase(db, PathConstants.APP_DIR
								+ "/loading/wt_server.db");
					}

				} else {
					DatabaseHelper.closeDatabase(db, PathConstants.APP_DIR
							+ "/loading/wt_server.db");
				}
			}

		}
		return overallSuccess;
	}

	/**
	 * Checks if is test finished.
	 * 
	 * @param item
	 *            the item
	 * 
	 * @return true, if is test finished
	 */
	public static boolean isTestFinished(DownloadItem item) {
		boolean isFinished = false;
		// Only a price of 0 counts as finished.
		if (item.getPrice() == 0) {
			isFinished = true;
		}
		return isFinished;
	}

	/**
	 * Insert test class.
	 * 
	 * @param test
	 *            the test
	 * 
	 * @return true, if successful
	 */
	public static boolean insertTestClass(WordItem test) {
		// Each WordItem field goes into the wt_pt_testclass column of the same meaning in
		// wordtest_new.db. A null item, a database that fails to open, or an insert that returns
		// -1 all give false.
		if (test == null) {
			return false;
		}
		ContentValues values = new ContentValues();
		values.put("test_id", test.getTestId());
		values.put("test_name", test.getTestName());
		values.put("totalwords", (test.getTotalWords()));
		values.put("totalgates", (test.getTotalGates()));
		values.put("price", (test.getPrice()));
		values.put("file_name", test.getFileName());
		values.put("version", test.getVersion());
		boolean complete = false;

		SQLiteDatabase db = DatabaseHelper.openDatabase(PathConstants.APP_DIR
				+ "/wordtest_new.db");
		if (db != null) {
			Long thisID = db
					.insert("wt_pt_testclass", null, values);
			// The database is closed before the row id is checked, so every outcome closes it.
			DatabaseHelper.closeDatabase(db, PathConstants.APP_DIR
					+ "/wordtest_new.db");
			if (thisID != -1) {
				complete = true;
			}
		}
		if (complete) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Gets the channel id.
	 * 
	 * @param context
	 *            the context
	 * 
	 * @return the channel id
	 */
	public static String getChannelId(Context context) {
		// The result stays "JM" when the JM_CHANNEL_ID key is absent. It also stays "JM" when the
		// lookup throws, for example with no meta-data at all, or with a value that is not a
		// String and fails the cast.
		String channelName = "JM"; // 默认的渠道名称
		try {
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo appInfo = packageManager.getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Object channel = appInfo.metaData.get("JM_CHANNEL_ID");
			if (channel != null) {
				channelName = (String) channel;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// 默认的渠道名称
			channelName = "JM";
		}
		Log.e("getChannel", channelName);
		return channelName;
	}
}
