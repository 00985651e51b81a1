/*
 * Shows the downloadable question banks, builds each row's status from saved download counters and
 * lets the user start, pause, resume or open a bank. onCreate shows a loading dialog and runs
 * preloadTask on a background thread. The static helpers take the activity and work on its shared
 * downloadItems list and downloadAdapter, so the list has to be loaded before the click or
 * pay-status helpers run. Each row's status is a text label that the helpers compare with equals,
 * so every method must use exactly the same label strings. A payment result with request code 7
 * starts an OrderCheckTask on another thread.
 */
package com.cymefen.wordtutor.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.adapter.DownloadAdapter;
import com.cymefen.wordtutor.data.DatabaseFiles;
import com.cymefen.wordtutor.data.DatabaseQueries;
import com.cymefen.wordtutor.model.DownloadItem;
import com.cymefen.wordtutor.model.TestInfo;
import com.cymefen.wordtutor.rewrite.TransparentDialog;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.LocalDataManager;
import com.cymefen.wordtutor.util.PayUtils;
import com.cymefen.wordtutor.util.PaymentStore;
import com.cymefen.wordtutor.util.UpdateManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载管理界面
 *
 */
public class WTDownManagerActivity extends WTBaseActivity {

	View rootView;
	/**
	 * Set to this in onCreate; the helpers use it as the Context for queries, dialogs and intents.
	 */
	Activity hostActivity = null;
	/**
	 * DownloadItem rows, null until loaded; the adapter is built over this same list, so changes
	 * to it show after refresh.
	 */
	List downloadItems = null;
	DownloadAdapter downloadAdapter = null;
	private Dialog dialog = null;
	TransparentDialog loadingDialog = null;

	/**
	 * 预加载任务
	 */
	Runnable preloadTask = new DownManagerLoader(this);

	/**
	 * 初始化后的处理handler
	 */
	Handler updateHandler = new DownManagerHandler(this);
	/**
	 * 点击Button时的产品索引
	 */
	int pendingPosition = -1;
	/**
	 * 正在处理比
	 */
	Dialog progressDialog;

	/**
	 * 按钮点击事件监听器
	 */
	public View.OnClickListener clickListener = new DownloadClickListener(this);

	/**
	 * 读取所有题库并根据下载记录生成下载项列表
	 */
	static List loadDownloadItems(WTDownManagerActivity activity, Context context) {
		// Requires the launching intent to carry a test_id extra, because testId is compared
		// against every item further down.
		String testId = activity.getIntent().getExtras().getString("test_id");
		Log.e("choice id :", testId);
		// A null result makes this method return null, which showDownloadList treats as a load
		// failure.
		List tests = UpdateManager.removeDuplicateTests(DatabaseQueries.loadServerTests(context, 1));
		if (tests != null) {
			List items = new ArrayList();
			int size = tests.size();
			for (int i = 0; i < size; i++) {
				TestInfo test = (TestInfo) tests.get(i);
				String id = test.getId();
				DownloadItem item = new DownloadItem();
				item.setName(((TestInfo) tests.get(i)).getName());
				// Counters are kept per test in the "down" preferences, keyed by a prefix plus the
				// test id: down_num is the downloaded count, down_end_num the total and
				// down_up_end the finished flag.
				SharedPreferences prefs = activity.getSharedPreferences("down", 0);
				int downloaded = prefs.getInt("down_num" + id, 0);
				int total = prefs.getInt("down_end_num" + id, 0);
				item.setPrice(test.getPrice());
				item.setSize(test.getSize());
				item.setTotalCount(Integer.valueOf(total));
				item.setDownloadedCount(Integer.valueOf(downloaded));
				// Example: total 200 and downloaded 200 with the flag unset gives progress 99, so
				// the row is not shown as finished; total 200 and downloaded 50 takes the next
				// branch; total 0 means never started and falls to the last branch with progress
				// 0.
				if (total <= downloaded && total != 0) {
					boolean finished = prefs.getBoolean("down_up_end" + id, false);
					Log.e("iwwww:" + id, "status:" + finished);
					if (finished) {
						item.setStatus("\u5b8c\u6210");
						item.setProgress(Integer.valueOf(100));
					} else {
						item.setStatus("\u7ee7\u7eed");
						item.setProgress(Integer.valueOf(99));
					}
				} else if (downloaded != 0 && downloaded < total) {
					item.setStatus("\u7ee7\u7eed");
					// Multiplying by 1.0 forces floating division: 37 of 120 gives 30.83, which
					// the cast truncates to 30.
					item.setProgress(Integer.valueOf((int) (downloaded / (total * 1.0) * 100.0)));
				} else {
					item.setStatus("\u4e0b\u8f7d");
					item.setProgress(Integer.valueOf(0));
				}
				item.setId(((TestInfo) tests.get(i)).getId());
				item.setUrl(((TestInfo) tests.get(i)).getUrl());
				// 从首页选中的题库直接开始下载
				if (testId.equals(item.getId()) && !item.getStatus().equals("\u5b8c\u6210")) {
					item.setStatus("\u6682\u505c");
					item.setDownloading(true);
				}
				items.add(item);
			}
			// Clears the source list once the rows are built; each row holds its own values taken
			// from the tests.
			tests.clear();
			return items;
		}
		return null;
	}

	/**
	 * 切换列表项的下载状态，已完成的项则打开对应题库
	 */
	static void onItemButtonClick(WTDownManagerActivity activity, int position) {
		// Adapter positions are one ahead of downloadItems, so position 1 maps to the first item.
		DownloadItem item = (DownloadItem) activity.downloadItems.get(position - 1);
		// Not-started and resumable rows switch to the downloading status; a downloading row goes
		// back to not-started if its progress is 0, otherwise to resumable.
		if (item.getStatus().equals("\u4e0b\u8f7d")) {
			item.setStatus("\u6682\u505c");
			item.setDownloading(true);
		} else if (item.getStatus().equals("\u7ee7\u7eed")) {
			item.setStatus("\u6682\u505c");
			item.setDownloading(true);
		} else if (item.getStatus().equals("\u6682\u505c")) {
			if (item.getProgress().intValue() == 0) {
				item.setStatus("\u4e0b\u8f7d");
			} else {
				item.setStatus("\u7ee7\u7eed");
			}
			item.setDownloading(false);
		} else if (item.getStatus().equals("\u5b8c\u6210")) {
			// Looks up the matching test and makes it current; if no id matches, the previously
			// current test is the one checked below.
			List tests = DatabaseQueries.loadServerTests(activity.hostActivity, 1);
			if (tests != null) {
				int size = tests.size();
				for (int i = 0; i < size; i++) {
					if (((TestInfo) tests.get(i)).getId().equals(item.getId())) {
						AppState.setCurrentTest((TestInfo) tests.get(i));
						break;
					}
				}
				// Opens the choice screen only when the bank's files are present, then closes this
				// screen.
				if (DatabaseFiles.isDownloaded(AppState.getCurrentTest().getId(), AppState.getCurrentTest().getIndex(),
						activity.hostActivity)) {
					Intent intent = new Intent(activity.hostActivity, WTChoiceActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(intent);
					activity.hostActivity.finish();
				}
			}
		}
		// Writes the item back at the same index and refreshes so the row redraws.
		activity.downloadItems.set(position - 1, item);
		activity.downloadAdapter.refresh();
	}

	/**
	 * 根据支付记录更新各下载项的状态
	 */
	static void checkPayStatus(WTDownManagerActivity activity) {
		// For each item without the finished flag, a stored pay record must decrypt to the device
		// id followed by the test id; for device "A1" and test "7" that is "A17". String.valueOf
		// turns a null device id into "null".
		SharedPreferences payPrefs = activity.getSharedPreferences("pay_check", 0);
		SharedPreferences downPrefs = activity.getSharedPreferences("down", 0);
		String deviceId = PayUtils.getDeviceId(activity.hostActivity);
		int size = activity.downloadItems.size();
		for (int i = 0; i < size; i++) {
			DownloadItem item = (DownloadItem) activity.downloadItems.get(i);
			String id = item.getId();
			if (!downPrefs.getBoolean("down_up_end" + id, false)) {
				// "JIE_MAI" is the default returned when nothing is stored and counts as no
				// record.
				String payRecord = payPrefs.getString("pay_success" + id, "JIE_MAI");
				if (payRecord != null && !payRecord.equals("JIE_MAI")) {
					String decoded = LocalDataManager.decryptDes(payRecord);
					if (!(String.valueOf(deviceId) + id).equals(decoded)) {
						// A mismatched record gives the status this method uses for unpaid items,
						// unless UpdateManager reports the test finished.
						if (!UpdateManager.isTestFinished(item)) {
							item.setStatus("\u4ed8\u8d39");
							item.setDownloading(false);
						}
					} else if (!item.getStatus().equals("\u6682\u505c")) {
						item.setStatus("\u7ee7\u7eed");
					}
				} else if (!UpdateManager.isTestFinished(item)) {
					// With no record, PaymentStore decides; an item that is paid only loses the
					// unpaid status and keeps any other.
					if (PaymentStore.isItemPaid(activity.hostActivity, id, 1)) {
						if (item.getStatus().equals("\u4ed8\u8d39")) {
							item.setStatus("\u7ee7\u7eed");
						}
					} else {
						item.setStatus("\u4ed8\u8d39");
						item.setDownloading(false);
					}
				} else if (item.getStatus().equals("\u4ed8\u8d39")) {
					item.setStatus("\u7ee7\u7eed");
				}
			} else {
				// The finished flag wins over any payment state.
				item.setStatus("\u5b8c\u6210");
			}
		}
	}

	/**
	 * 显示下载列表，没有数据时返回首页
	 */
	static void showDownloadList(WTDownManagerActivity activity) {
		// A null or empty list shows a long toast and returns to the home screen instead.
		if (activity.downloadItems != null && activity.downloadItems.size() > 0) {
			ListView listView = (ListView) activity.findViewById(2131100086);
			activity.downloadAdapter = new DownloadAdapter(activity.hostActivity, activity.downloadItems);
			// Registers the adapter in AppState, so it is reachable outside this activity.
			AppState.setDownloadAdapter(activity.downloadAdapter);
			listView.setAdapter(activity.downloadAdapter);
			listView.setOnItemClickListener(new DownloadItemClickListener(activity));
		} else {
			Toast.makeText(activity.hostActivity,
					"\u83b7\u53d6\u7f51\u7edc\u6570\u636e\u51fa\u73b0\u4e86\u95ee\u9898\uff0c\u8bf7\u91cd\u65b0\u8fdb\u5165\u8be5\u9875\u9762\uff01",
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent();
			intent.setClass(activity.hostActivity, WTHomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.hostActivity.startActivity(intent);
			activity.hostActivity.finish();
		}
	}

	/**
	 * Drops the reference without dismissing the dialog.
	 */
	static void clearProgressDialog(WTDownManagerActivity activity) {
		activity.progressDialog = null;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		Log.e("onActivityResult", "onActivityResult   requestCode"+ requestCode + "resultcode=" + resultCode);
		//产品的支付方式，返回SMS不作任何处理
		if(7 == requestCode){
			if(RESULT_OK == resultCode){
				// An SMS payment type needs no check; any other type shows loading and checks the
				// returned order id off the main thread.
				String payMethod = data.getStringExtra("com.mappn.sdk.paymenttype");
				if(!"SMS".equals(payMethod)){//如果不是SMS支付的情况校验状态
					// 显示loading 界面
					loadingDialog = new TransparentDialog(hostActivity);
					loadingDialog.setContentView(R.layout.loading);
					loadingDialog.show();
					String number = data.getStringExtra("number");
					String orderId = data.getStringExtra("orderId");
					Log.e("back data", "order_id=" + orderId + "number=" + number);
					OrderCheckTask runner = new OrderCheckTask(this, orderId);
					new Thread(runner).start();

				}
			}
		}
	}

	/**
	 * Starts the WTServer service, then sets the layout and shows a loading dialog before
	 * preloadTask runs in the background.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppState.markReady();
		this.hostActivity = this;

		//	启动服务器
		Intent server = new Intent(this, WTServer.class);
		startService(server);

		setContentView(R.layout.downmanager_main);

		// 显示loading 界面
		loadingDialog = new TransparentDialog(hostActivity);
		loadingDialog.setContentView(R.layout.loading);
		loadingDialog.show();
		new Thread(preloadTask).start();
	}

	@Override
	protected void onDestroy() {
		if (downloadAdapter != null) {
			// The adapter is null if the list was never shown, so its timer is only cancelled when
			// it exists.
			downloadAdapter.timer.cancel();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按返回键退出
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// Back first closes an open popup menu; with none open it returns to the home screen,
			// clearing the screens above it.
			if (menuPopup == null) {
				Intent i = new Intent();
				i.setClass(hostActivity, WTHomeActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				hostActivity.startActivity(i);
				finish();
			} else if (menuPopup != null) {
				menuPopup.dismiss();
				menuPopup = null;
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
