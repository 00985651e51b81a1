/*
 * Runs as an unbound service. At startup it syncs local payment state with the server and then
 * starts a monitor task every five seconds. Downloads share the `activeTasks` slot counter:
 * `startDownload` takes a slot, and every way out of `downloadFile` (stop, completion, failure,
 * I/O error) or `notifyDownloadError` gives one back. `scheduleDownloads` picks the next queued,
 * idle item in `AppState`'s selected list after `lastIndex`, and wraps to the first one if none
 * follows. Progress is stored per item id in the "down" preferences, and `loadDownloadList` reads
 * it back to rebuild statuses.
 */
package com.cymefen.wordtutor.core;

import android.app.Dialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.data.DatabaseQueries;
import com.cymefen.wordtutor.files.ApkFileLocator;
import com.cymefen.wordtutor.model.DownloadItem;
import com.cymefen.wordtutor.model.WordItem;
import com.cymefen.wordtutor.network.HttpFormPoster;
import com.cymefen.wordtutor.network.PayLogClient;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.DialogUtil;
import com.cymefen.wordtutor.util.LocalDataManager;
import com.cymefen.wordtutor.util.PathConstants;
import com.cymefen.wordtutor.util.PayUtils;
import com.cymefen.wordtutor.util.PaymentStore;
import com.cymefen.wordtutor.util.UpdateManager;

public class WTServer extends Service {
	SharedPreferences downloadPrefs = null;
	private boolean timerPending = true;
	boolean downloading = false;// 是否下载的标示
	/**
	 * This flag is cleared when the error dialog is posted and set again in `stopDownload`, so
	 * only one such dialog is shown at a time.
	 */
	boolean dialogReady = true;// 提示对话框是否关闭的标示。
	/**
	 * Starting at 1 allows a single download at a time. It is changed only through the
	 * synchronized `adjustActiveTasks`, because download threads release slots.
	 */
	volatile int activeTasks = 1;// 设置并发下载数也就是控制下载线程数的变量
	/**
	 * `scheduleDownloads` starts only items after this index, and `stopDownload` targets the item
	 * at it.
	 */
	int lastIndex = -1;// -1表示全部没有下载过，不等于-1都有下载行为。
	Thread downloadThread = null;// 下载线程
	private ConnectChangeReceiver connectReceiver = null;
	private int retryLimit = 5;
	private Dialog alertDialog = null;
	private Timer timer = null;
	private int counter = 0;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		try {
			super.onCreate();
			Log.e("onCreate", "onCreate server");
			// 网络连接变化时重置试用计时
			connectReceiver = new ConnectChangeReceiver();
			// The receiver is registered here and unregistered in `onDestroy`.
			registerReceiver(connectReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			Log.e("startTimer", "startTimer server");
			LocalDataManager.syncConfigFiles();
			LocalDataManager.syncWordtestDb();
			// 服务启动时把服务器上面的支付列表同步到本地
			String statusList = HttpFormPoster
					.postForm(
							"http://server.example:7500/app/index.php/app/judAllScoreData",
							"ms_id="
									+ PayUtils.getDeviceId(getApplication()
											.getApplicationContext()));
			Log.e("statusList wwwwwwww", String.valueOf(statusList));
			if (statusList != null) {
				// Each entry is matched against test ids by suffix. For example, an entry "ab42"
				// marks the test with id "42" as paid.
				String[] ids = statusList.split(";");
				List bookLst = DatabaseQueries.loadServerTests(
						this.getApplication().getApplicationContext());
				if (bookLst != null && bookLst.size() > 0) {
					if (ids != null && ids.length > 0) {
						int len = bookLst.size();
						for (String sid : ids) {
							for (int i = 0; i < len; i++) {
								if (sid.endsWith(((WordItem) bookLst.get(i))
										.getId())) {
									// Entries of exactly 32 characters are recorded under
									// "GFAN_ALL" and all others under "SCORE_PAY".
									if (sid.length() != 32) {
										PaymentStore
												.savePayRecord(
														this.getApplication()
																.getApplicationContext(),
														((WordItem) bookLst
																.get(i)).getId(),
														true, "SCORE_PAY");
									} else {
										PaymentStore
												.savePayRecord(
														this.getApplication()
																.getApplicationContext(),
														((WordItem) bookLst
																.get(i)).getId(),
														true, "GFAN_ALL");
									}
								}
							}
							// A "chuad" entry is recorded on its own, without needing a matching
							// test.
							if (sid.endsWith("chuad")) {
								PaymentStore.savePayRecord(this
										.getApplication()
										.getApplicationContext(), "chuad",
										true, "SCORE_PAY");
							}
						}
					}
					SharedPreferences setPf = this.getApplication()
							.getApplicationContext().getSharedPreferences(
									"pay_check", Context.MODE_PRIVATE);
					int lengthPf = bookLst.size();
					for (int i = 0; i < lengthPf; i++) {
						// Only tests flagged with "topay"+id in the "pay_check" preferences get a
						// pay-log query.
						boolean b1 = setPf.getBoolean("topay"
								+ ((WordItem) bookLst.get(i)).getId(), false);
						if (b1) {
							PayLogClient.queryPayLog(
									this.getApplication()
											.getApplicationContext(),
									((WordItem) bookLst.get(i)).getId());

						}
					}
				}
			}
			downloadPrefs = this.getApplication().getApplicationContext()
					.getSharedPreferences("down", Context.MODE_PRIVATE);
			if (timerPending) {
				timerPending = false;
				// The first run comes after 100 ms, then one every 5000 ms. `onDestroy` cancels
				// the timer.
				timer = new Timer();
				// 间隔5000毫秒开始判断
				timer.schedule(new ServerMonitorTask(this), 100, 5000);
			} else
				timerPending = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(connectReceiver);
		if (timer != null)
			timer.cancel();
		super.onDestroy();
	}

	/**
	 * Synchronized because download threads and the scheduler both change the counter.
	 */
	synchronized void adjustActiveTasks(int delta) {
		activeTasks += delta;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	/**
	 * 判断下载并发量并启动下载，没有网络时弹出提示。
	 */
	final void startDownload(int i) {
		// With no current activity, nothing happens and no slot is taken.
		if (AppState.getActivity() != null) {
			adjustActiveTasks(-1);
			if (PayUtils.isNetworkConnected(AppState.getActivity())) {
				((DownloadItem) AppState.getSelectedList().get(i))
						.setRunning(true);
				WordDownloadTask down = new WordDownloadTask(this, i);
				downloadThread = new Thread(down);
				downloadThread.start();
			} else {
				((DownloadItem) AppState.getSelectedList().get(i))
						.setStatus("继续");
				// No thread was started, so the slot taken above is returned.
				adjustActiveTasks(1);
				// Gives the calling thread a message loop, so the dialog can be built and its
				// clicks dispatched here. `loop()` blocks this thread from here on.
				Looper.prepare();
				final Dialog dialog = DialogUtil.createPlainDialog(AppState
						.getActivity());
				View view = LayoutInflater
						.from(AppState.getActivity())
						.inflate(R.layout.alert_item, null);
				dialog.setContentView(view);
				TextView updateTitle = (TextView) view
						.findViewById(R.id.update_title);
				Button cancelbtn = (Button) view.findViewById(R.id.cancelbtn);
				TextView namebook = (TextView) view.findViewById(R.id.namebook);
				updateTitle.setText("悲剧!没有网络可用");
				namebook.setText("神马情况?是不是网络连接没有打开?");
				dialog.show();
				cancelbtn.setOnClickListener(new DismissClickListener(this, dialog));
				Looper.loop();
			}
		}
	}

	/**
	 * 流读取和控制下载量，记录进度
	 */
	final boolean downloadFile(int currentLen, int allLen, int i,
			InputStream bis, HttpURLConnection httpURLConnect) {
		// Nothing sets `b` to true, so every path returns false.
		boolean b = false;
		String id_file = ((DownloadItem) AppState.getSelectedList().get(i))
				.getId();
		RandomAccessFile raf = null;
		int len = 0;
		byte[] read = new byte[1024];
		InputStreamReader isr = null;
		isr = new InputStreamReader(bis);
		String file_name = id_file + ".zip";
		File f = ApkFileLocator.locateFile(file_name);

		if (f != null) {
			try {
				raf = new RandomAccessFile(f, "rw");
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			}
			if (raf != null) {
				try {
					// At offset 0 writing starts at the beginning of the file. Otherwise it
					// resumes one byte before the saved count, for example at 2047 for a count of
					// 2048.
					if (currentLen == 0)
						raf.seek(currentLen);
					else
						raf.seek(currentLen - 1);// 上次下载的位置。
					while ((len = bis.read(read)) != -1) {

						// The queued flag is checked before each chunk of up to 1024 bytes.
						// Clearing it stops the download: streams close, the item is marked idle,
						// the slot is freed and the method returns.
						if (Boolean
								.valueOf((((DownloadItem) AppState
										.getSelectedList().get(i)).isQueued()))) {
							currentLen += len;
							raf.write(read, 0, len);
							// For example, 512 of 2048 bytes gives 25. The value is capped at 99,
							// so 100 is set only after the file has been moved.
							int progress = (int) ((currentLen / (allLen * 1.0)) * 100);
							if (progress == 100)
								progress = 99;
							((DownloadItem) AppState.getSelectedList().get(i))
									.setProgress(progress);
							if (downloadPrefs != null) {
								// The byte count is saved only once progress reaches 1%. For
								// example, 10 of 2048 bytes gives 0, and nothing is stored.
								if (progress - 1 >= 0) {
									downloadPrefs.edit()
											.putInt("down_num" + id_file,
													currentLen).commit();
									((DownloadItem) AppState
											.getSelectedList().get(i))
											.setDownloaded(currentLen);
								}
							} else
								Log.e("sharePre", "is null");
						} else {
							raf.close();
							isr.close();
							httpURLConnect.disconnect();
							((DownloadItem) AppState.getSelectedList().get(i))
									.setRunning(false);
							adjustActiveTasks(1);
							return b;
						}
					}
					if (isr != null)
						isr.close();
					if (raf != null)
						raf.close();
					Log.e("start  up zip", " true" + id_file);
					AppState.setCurrentCourse((DownloadItem) (AppState
							.getSelectedList().get(i)));
					String zip_name = id_file + ".zip";
					// 下载完成改变状态
					File fnew = new File(PathConstants.LOADING_DIR + "/"
							+ zip_name);// 源文件存放路径
					// Completion depends on the zip being found in the loading directory and moved
					// into the app directory. On success, the matching server test is inserted
					// locally.
					if (fnew.exists()
							&& ApkFileLocator.moveToDir(fnew,
									PathConstants.APP_DIR)) {
						if (AppState.getActivity() != null) {
							WordItem temp = null;
							List cp = DatabaseQueries
									.loadServerTests(AppState.getActivity(), 1);
							if (cp != null) {
								int lengthId = cp.size();
								for (int p = 0; p < lengthId; p++) {
									if (((WordItem) cp.get(p)).getId().equals(
											((DownloadItem) AppState
													.getSelectedList().get(i))
													.getId())) {
										temp = (WordItem) cp.get(p);
										break;
									}
								}
							}
							if (temp != null) {
								AppState.getActivity();
								UpdateManager.insertTestClass(temp);
							}
						}
						((DownloadItem) AppState.getSelectedList().get(i))
								.setStatus("完成");
						// `loadDownloadList` reads "down_up_end" to show the item as "完成" after a
						// restart.
						downloadPrefs.edit()
								.putBoolean("down_up_end" + id_file, true)
								.commit();
						downloadPrefs.edit()
								.putBoolean("down_up_status" + id_file, false)
								.commit();
						((DownloadItem) AppState.getSelectedList().get(i))
								.setRunning(false);
						((DownloadItem) AppState.getSelectedList().get(i))
								.setQueued(false);
						((DownloadItem) AppState.getSelectedList().get(i))
								.setProgress(100);

						// Removes any copy still left in the loading directory after the move.
						File delfnew = new File(PathConstants.LOADING_DIR
								+ "/" + id_file + ".zip");// 源文件存放路径
						if (delfnew.exists()) {
							delfnew.delete();
						}
					} else {
						// 处理失败时进度记录为99，任务状态为继续
						((DownloadItem) AppState.getSelectedList().get(i))
								.setProgress(99);
						((DownloadItem) AppState.getSelectedList().get(i))
								.setQueued(false);
						// On failure the item stays at 99 with the "继续" status, so it can be
						// retried.
						downloadPrefs.edit()
						.putBoolean("down_up_fail" + id_file, true)
						.commit();
						downloadPrefs.edit()
								.putBoolean("down_up_status" + id_file, false)
								.commit();
						((DownloadItem) AppState.getSelectedList().get(i))
								.setRunning(false);
						((DownloadItem) AppState.getSelectedList().get(i))
								.setStatus("继续");

					}
					// Returns the slot for both the completion and the failure outcome.
					adjustActiveTasks(1);
					Log.e("run end up zip   ", "already back");
					return b;
				} catch (IOException e) {
					((DownloadItem) AppState.getSelectedList().get(i))
							.setRunning(false);
					e.printStackTrace();
					if (bis != null) {
						try {
							bis.close();
							raf.close();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						if (httpURLConnect != null)
							httpURLConnect.disconnect();
					}
					// An I/O error while seeking, reading or writing also frees the slot, so later
					// downloads can still be scheduled.
					adjustActiveTasks(1);
				}
			} else {
				if (httpURLConnect != null)
					httpURLConnect.disconnect();
				((DownloadItem) AppState.getSelectedList().get(i))
						.setRunning(false);
				adjustActiveTasks(1);
			}
		} else {
			if (httpURLConnect != null)
				httpURLConnect.disconnect();
			((DownloadItem) AppState.getSelectedList().get(i)).setRunning(false);
			adjustActiveTasks(1);
		}
		return b;
	}

	/**
	 * 根据本地记录的下载进度生成下载任务列表
	 */
	static List loadDownloadList(WTServer server, Context context) {
		// Returns null when no server tests load. Otherwise it returns one item per distinct test,
		// with its status derived from the saved byte counts.
		List tests = UpdateManager.removeDuplicateTests(DatabaseQueries
				.loadServerTests(context, 1));
		List downloadList = null;
		if (tests != null) {
			downloadList = new ArrayList();
			int size = tests.size();
			for (int i = 0; i < size; i++) {
				WordItem test = (WordItem) tests.get(i);
				String id = test.getId();
				DownloadItem item = new DownloadItem();
				item.setName(((WordItem) tests.get(i)).getName());
				SharedPreferences prefs = server.getSharedPreferences("down",
						Context.MODE_PRIVATE);
				int downloaded = prefs.getInt("down_num" + id, 0);
				int total = prefs.getInt("down_end_num" + id, 0);
				item.setPrice(test.getPrice());
				item.setFileSize(test.getFileSize());
				item.setWordCount(test.getWordCount());
				item.setTotalSize(total);
				item.setDownloaded(downloaded);
				// If the saved total is reached, the item is "完成" at 100 when "down_up_end" is
				// set, otherwise "继续" at 99. For example, 1000 of 1000 bytes without that flag
				// gives 99.
				if (total <= downloaded && total != 0) {
					boolean finished = prefs.getBoolean("down_up_end" + id,
							false);
					Log.e("iwwww:" + id, "status:" + finished);
					if (finished) {
						item.setStatus("完成");
						item.setProgress(100);
					} else {
						item.setStatus("继续");
						item.setProgress(99);
					}
				} else if (downloaded != 0 && downloaded < total) {
					item.setStatus("继续");
					item.setProgress((int) (downloaded / (total * 1.0) * 100.0));
				} else {
					// A zero total (never started) or zero downloaded bytes gives a fresh "下载" at
					// 0.
					item.setStatus("下载");
					item.setProgress(0);
				}
				item.setId(((WordItem) tests.get(i)).getId());
				item.setUrl(((WordItem) tests.get(i)).getUrl());
				downloadList.add(item);
			}
			tests.clear();
			return downloadList;
		}
		return downloadList;
	}

	/**
	 * 下载出错时提示一次，提示框已在显示时把任务置为继续
	 */
	static void notifyDownloadError(WTServer server, int i) {
		// Either branch returns one slot. Only the first error shows the dialog; while it is open,
		// later errors just stop their item as "继续".
		if (AppState.getActivity() != null && server.dialogReady) {
			server.dialogReady = false;
			server.adjustActiveTasks(1);
			SpaceShortageDialogRunnable task = new SpaceShortageDialogRunnable(server, i);
			if (AppState.getActivity() != null) {
				// The dialog is posted to the UI thread because this method is called from a
				// download thread.
				AppState.getActivity().runOnUiThread(task);
			}
			Log.e("show  dialog return", "return");
		} else {
			((DownloadItem) AppState.getSelectedList().get(i))
					.setRunning(false);
			((DownloadItem) AppState.getSelectedList().get(i))
					.setQueued(false);
			((DownloadItem) AppState.getSelectedList().get(i))
					.setStatus("继续");
			Log.e("show  dialog last", "run");
			server.adjustActiveTasks(1);
		}
	}

	/**
	 * 从上次启动的位置之后找下一个等待中的任务，找不到时从头开始
	 */
	static void scheduleDownloads(WTServer server) {
		List list = AppState.getSelectedList();
		if (list != null && list.size() > 0) {
			int size = list.size();
			int firstWaiting = -1;
			boolean started = false;
			// The loop stops when no slot is free, and each call starts at most one download. For
			// example, with items 0, 2 and 3 waiting and `lastIndex` 2, item 3 starts.
			for (int i = 0; i < size && server.activeTasks > 0; i++) {
				DownloadItem item = (DownloadItem) list.get(i);
				if (item.isQueued() && !item.isRunning()) {
					if (firstWaiting == -1) {
						firstWaiting = i;
					}
					if (server.lastIndex < i) {
						server.startDownload(i);
						server.lastIndex = i;
						started = true;
						break;
					}
				}
			}
			// When no waiting item follows `lastIndex` (for example, `lastIndex` 3 with items 0
			// and 2 waiting), the earliest waiting item, 0, starts instead.
			if (!started && firstWaiting != -1 && server.activeTasks > 0) {
				server.startDownload(firstWaiting);
				server.lastIndex = firstWaiting;
			}
		}
	}

	/**
	 * 空间不足提示框关闭时停止正在下载的任务，并允许再次提示
	 */
	final void stopDownload() {
		((DownloadItem) AppState.getSelectedList().get(lastIndex)).setRunning(false);
		// Lets the next download error show its dialog again.
		dialogReady = true;
	}

	public static class ConnectChangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// ConnectivityManager用于管理网络连接。
			ConnectivityManager conmag = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE) ;

			// 分别获取WIFI和移动网络的连接状态
			NetworkInfo wifiInfo = conmag.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo gprsInfo = conmag.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			// `getNetworkInfo` returns null for network types the device lacks, so both results
			// are null-checked before reading their state.
			NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;
			NetworkInfo.State gprs = gprsInfo != null ? gprsInfo.getState() : null;

			// 在网络连接状态发生改变时，Android系统会发出一个网络状态改变的广播
			if(NetworkInfo.State.CONNECTED == wifi || NetworkInfo.State.CONNECTED == gprs)
			{
				// A connected Wi-Fi or mobile network sets the shared timestamp back to 0.
				AppState.setTimestamp(0L);
			}
		}
	}

}
