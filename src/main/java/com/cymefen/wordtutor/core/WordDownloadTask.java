/*
 * Downloads one word-bank zip, picked by index from the shared selected list, resuming a partial
 * download where it can. For an item whose test is not finished, it first checks that the item was
 * paid for on this device. It then works out a resume offset from downloadPrefs and the partial
 * file, requests that byte range, and checks Content-Range and free storage before handing the
 * stream to WTServer.downloadFile. Most exits reset the item's downloading, running and status
 * fields and call adjustActiveTasks(1).
 */
package com.cymefen.wordtutor.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.cymefen.wordtutor.model.DownloadItem;
import com.cymefen.wordtutor.files.ApkFileLocator;
import com.cymefen.wordtutor.network.ServerClient;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.LocalDataManager;
import com.cymefen.wordtutor.util.PayUtils;
import com.cymefen.wordtutor.util.PaymentStore;
import com.cymefen.wordtutor.util.UpdateManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.List;

final class WordDownloadTask implements Runnable {
	/**
	 * Position of this task's item in AppState's selected list; the list is fetched again on each
	 * access, so that position must still be valid there.
	 */
	private final int index;
	final WTServer server;

	WordDownloadTask(final WTServer theServer, final int theIndex) {
		this.server = theServer;
		this.index = theIndex;
	}

	@Override
	public final void run() {
		final List<DownloadItem> categories = AppState.getSelectedList();
		// With no selection there is no item to update, so only adjustActiveTasks(1) is called.
		if (categories == null) {
			server.adjustActiveTasks(1);
			return;
		}
		// The payment check runs only when isTestFinished returns false for this item.
		if (!UpdateManager.isTestFinished((DownloadItem) categories.get(index))) {
			Context act = AppState
					.getActivity();
			// 商品项目

			String itemId = ((DownloadItem) categories.get(index))
					.getTag();
			// 购买记录
			SharedPreferences prefs = act
					.getSharedPreferences("pay_check", 0);
			// 获取手机的硬件信息
			String selfPhomn = PayUtils.getDeviceId(act);
			// 获取已保存的购买记录
			String payPhomn = LocalDataManager.decryptDes(prefs.getString(
					"pay_success" + itemId, "JIE_MAI"));
			boolean isIn2 = false;
			// The stored value is read again raw, with JIE_MAI as the default meaning no record. A
			// record counts as paid only if it decrypts to this device's id followed by the item
			// tag, which is the form PaySuccessCallback writes. With no record, PaymentStore
			// decides.
			payPhomn = prefs.getString("pay_success" + itemId, "JIE_MAI");
			if (payPhomn != null && !payPhomn.equals("JIE_MAI")) {
				payPhomn = LocalDataManager.decryptDes(payPhomn);
				isIn2 = (selfPhomn + itemId).equals(payPhomn);
			} else {
				isIn2 = PaymentStore.isItemPaid(
						act, itemId, 2);
			}
			// An unpaid item is stopped with the pay status text, and adjustActiveTasks(1) is
			// called.
			if (!isIn2) {
				((DownloadItem) AppState.getSelectedList().get(index))
						.setDownloading(false);
				((DownloadItem) AppState.getSelectedList().get(index))
						.setRunning(false);
				((DownloadItem) AppState.getSelectedList().get(index))
						.setStatusText("付费");

				server.adjustActiveTasks(1);
				return;
			}

		}

		RandomAccessFile tempFile = null;
		// Without download preferences no offset can be tracked, so the item is put back into the
		// resume state.
		if (server.downloadPrefs == null) {
			((DownloadItem) AppState.getSelectedList().get(index)).setDownloading(false);
			((DownloadItem) AppState.getSelectedList().get(index)).setRunning(false);
			((DownloadItem) AppState.getSelectedList().get(index)).setStatusText("继续");
			server.adjustActiveTasks(1);
			return;
		}
		/**
		 * 分段下载程序 key down_num+词库tag值 (用于记录已经下载完成的内容)
		 */
		String tag = ((DownloadItem) categories.get(index)).getTag();
		// down_num plus the tag holds the saved progress. A value of 0 skips the partial-file
		// checks and starts from scratch.
		int num = server.downloadPrefs.getInt("down_num" + tag, 0);
		if (num != 0) {
			try {

				File tempFlie = ApkFileLocator.getFile((tag + ".zip"));
				// A missing partial file also forces a fresh start.
				if (tempFlie != null) {
					tempFile = new RandomAccessFile(tempFlie, "rw");
				} else {
					num = 0;
				}
			} catch (FileNotFoundException e2) {
				e2.printStackTrace();
				// 发现错误的指定就直接直接设初始 下载进度为0
				tempFile = null;
				num = 0;
			}
			if (tempFile != null) {
				try {
					long length = tempFile.length();
					// The saved offset may not exceed the file on disk: with num 8000 and a
					// 5000-byte file, num becomes 4999, and an empty file resets it to 0.
					if (num > length) {
						if (length > 0) {
							num = (int) (length - 1);
						} else {
							num = 0;
						}
					}
					tempFile.close();
				} catch (IOException e1) {
					e1.printStackTrace();
					// 发现错误的指定就直接直接设初始 下载进度为0
					num = 0;
				}
			}

		}

		/**
		 * 分段下载判断变量，每次请求断点到终点的下载
		 */
		String range = null;
		if (num > 0) {
			int end_num = server.downloadPrefs.getInt("down_end_num"
					+ tag, 0);
			// 出现错误 就从新下载
			if (end_num < 10000) {
				// A saved total under 10000, including the default 0 when none was saved, clears
				// all four progress keys and starts over with no range.
				server.downloadPrefs.edit()
						.putInt("down_end_num" + tag, 0).commit();
				server.downloadPrefs.edit()
						.putInt("down_num" + tag, 0).commit();
				server.downloadPrefs.edit()
						.putBoolean("down_up_fail" + tag, false).commit();
				server.downloadPrefs.edit()
						.putBoolean("down_up_end" + tag, false).commit();
				num = 0;
			} else {
				// Both ends are shifted down by one: num 5000 and end_num 20000 give the range
				// 4999-19999.
				range = (num - 1) + "-" + (end_num - 1);
			}
		}

		// 获取下载链接对象 如果一直获取不成功超过20次 就会认为对象获取失败
		HttpURLConnection connection = null;
		// Up to 21 attempts, with k from 0 to 20. Before each attempt, an item whose isRunning is
		// false ends the task with the resume status.
		for (int k = 0; k < 21; k++) {
			if (!((DownloadItem) AppState.getSelectedList().get(
					index)).isRunning()) {
				server.adjustActiveTasks(1);
				((DownloadItem) AppState.getSelectedList().get(
						index)).setDownloading(false);
				((DownloadItem) AppState.getSelectedList().get(
						index)).setRunning(false);
				((DownloadItem) AppState.getSelectedList().get(
						index)).setStatusText("继续");
				return;
			}
			// 获取数据片
			connection = ServerClient.openRangeConnection(
					"download/" + tag + ".zip", range);
			if (connection != null) {
				break;
			}
		}
		// When every attempt returned null, only the downloading flag is cleared before
		// adjustActiveTasks(1) is called.
		if (connection == null) {
			Log.e("connection  is null", " yes");
			if (connection != null) {
				connection.disconnect();
			}
			((DownloadItem) AppState.getSelectedList().get(index)).setDownloading(false);
			server.adjustActiveTasks(1);
			return;
		}

		((DownloadItem) AppState.getSelectedList().get(index)).setDownloading(true);
		int countLength;// 网络连接的总数据数
		InputStream inputStream = null;// 网络输入流对象
		try {
			inputStream = connection.getInputStream();

			// getContentLength covers only this response and is -1 when unknown. The total after
			// the slash in Content-Range replaces it: bytes 4999-19999/20000 gives 20000, which is
			// also saved as down_end_num for the next resume.
			countLength = connection.getContentLength();
			String contenRange = connection.getHeaderField("Content-Range");
			if (contenRange != null) {
				Log.e("contenRange", contenRange);
				Integer allLength = Integer
						.parseInt(contenRange.split("/")[1]);
				if (allLength != null) {
					Log.e("allLength", "not null now num=" + num);
					// 保存 最大的缓存位数
					server.downloadPrefs.edit()
							.putInt("down_end_num" + tag, allLength).commit();
					countLength = allLength.intValue();
					((DownloadItem) AppState.getSelectedList().get(
							index)).setTotalLength(allLength);
				} else {
					Log.e("allLength", "null");
					((DownloadItem) AppState.getSelectedList().get(
							index)).setDownloading(false);
					((DownloadItem) AppState.getSelectedList().get(
							index)).setRunning(false);
					((DownloadItem) AppState.getSelectedList().get(
							index)).setStatusText("继续");
					server.adjustActiveTasks(1);
					return;
				}
			} else {
				// Without Content-Range the total cannot be known, so the response is dropped and
				// the item reset; this also applies to requests made with no range.
				Log.e("contenRange", "contenRange=null");
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				connection.disconnect();
				((DownloadItem) AppState.getSelectedList().get(index)).setDownloading(false);
				((DownloadItem) AppState.getSelectedList().get(index)).setRunning(false);
				((DownloadItem) AppState.getSelectedList().get(index)).setStatusText("继续");
				server.adjustActiveTasks(1);
				return;
			}
		} catch (IOException e1) {
			e1.printStackTrace();
			((DownloadItem) AppState.getSelectedList().get(index)).setDownloading(false);
			((DownloadItem) AppState.getSelectedList().get(index)).setRunning(false);
			((DownloadItem) AppState.getSelectedList().get(index)).setStatusText("继续");
			e1.printStackTrace();
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (connection != null) {
				connection.disconnect();
			}
			server.adjustActiveTasks(1);
			return;
		}
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		Long availableSize = Long.valueOf(availableBlocks * blockSize);
		// Free external storage must be at least 5.5 times the total: a 2,000,000-byte file needs
		// 11,000,000 bytes free. On a shortfall, notifyDownloadError is called and
		// adjustActiveTasks is not called here.
		if (availableSize < (countLength * 5.5)) {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			connection.disconnect();
			WTServer.notifyDownloadError(server, index);
			return;
		}
		if (inputStream == null) {
			if (connection != null) {
				connection.disconnect();
			}
			((DownloadItem) AppState.getSelectedList().get(index)).setDownloading(false);
			((DownloadItem) AppState.getSelectedList().get(index)).setRunning(false);
			((DownloadItem) AppState.getSelectedList().get(index)).setStatusText("继续");
			server.adjustActiveTasks(1);
			return;
		}

		// A false result returns at once, without changing the item's fields or the task count
		// here.
		if (!server.downloadFile(num,
				countLength, index, inputStream, connection)) {
			return;
		}

		((DownloadItem) AppState.getSelectedList().get(index)).setDownloading(false);
		((DownloadItem) AppState.getSelectedList().get(index)).setRunning(false);
		((DownloadItem) AppState.getSelectedList().get(index)).setStatusText("继续");
		server.adjustActiveTasks(1);
	}
}
