/*
 * Home screen listing the tests. A locked test opens an option dialog whose buttons share
 * buttonListener, while an unlocked one opens the download manager with its test id. Payment goes
 * from showPayDialog to NetworkCheckClickListener, checkAccountAndPay runs an account check and
 * then CreateOrderTask, and startPayment hands orderId and paymentHandler to PayRequest. onCreate
 * either starts a data update when the word test database is missing, or shows loading and runs
 * initTask in the background. showProgressDialog, startPayment and dismissProgressDialog share the
 * single progressDialog field.
 */
package com.cymefen.wordtutor.core;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.ads.AdLoader;
import com.cymefen.wordtutor.appmanager.pay.AccountCheck;
import com.cymefen.wordtutor.appmanager.pay.PayRequest;
import com.cymefen.wordtutor.appmanager.pay.ProgressDialogs;
import com.cymefen.wordtutor.data.DatabaseFiles;
import com.cymefen.wordtutor.model.DownloadItem;
import com.cymefen.wordtutor.model.TestInfo;
import com.cymefen.wordtutor.rewrite.TransparentDialog;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.DialogUtil;
import com.cymefen.wordtutor.util.UpdateManager;

import java.util.List;

/**
 * 首页
 * 
 */
public class WTHomeActivity extends WTBaseActivity {

	View optionView;

	Dialog optionDialog;

	Activity hostActivity = null;

	/**
	 * TestInfo entries, indexed by the positions passed to onTestSelected and showPayDialog.
	 */
	List testList = null;

	/**
	 * 选中的test项索引
	 */
	Integer pendingIndex = 0;
	/**
	 * Loading对话框
	 */
	TransparentDialog loadingDialog = null;
	/**
	 * 初始化任务
	 */
	Runnable initTask = new InitTask(this);
	/**
	 * 初始化后的页面更新
	 */
	Handler initHandler = new HomeMessageHandler(this);
	/**
	 * 点击的按钮索引
	 */
	int selectedPosition = -1;

	/**
	 * 按钮点击事件监听器
	 */
	public View.OnClickListener buttonListener = new HomeOptionClickListener(this);

	/**
	 * 购买套餐是显示的正在处理框
	 */
	ProgressDialog paymentDialog = null;

	/**
	 * 产品支付生成的订单号
	 */
	String orderId = null;

	/**
	 * 支付结果处理Handler
	 */
	Handler paymentHandler = new PayResultHandler(this);

	/**
	 * Holds at most one dialog, since each setter dismisses the previous one first.
	 */
	ProgressDialog progressDialog = null;

	/**
	 * 未解锁的题库弹出选项框，否则进入下载管理
	 */
	static void onTestSelected(WTHomeActivity activity, int position) {
		// A locked test gets a cancelable option dialog; selectedPosition records which test the
		// dialog buttons act on.
		if (!((TestInfo) activity.testList.get(position)).isUnlocked()) {
			activity.optionDialog = DialogUtil.createPlainDialog(activity.hostActivity);
			activity.optionDialog.setCancelable(true);
			activity.optionView = LayoutInflater.from(activity.hostActivity).inflate(2130903161, null);
			activity.optionDialog.setContentView(activity.optionView);
			Button button = (Button) activity.optionView.findViewById(2131100060);
			Button button1 = (Button) activity.optionView.findViewById(2131100061);
			activity.selectedPosition = position;
			((RadioButton) activity.optionView.findViewById(2131100057)).setVisibility(View.GONE);
			activity.optionView.findViewById(2131100059);
			button1.setOnClickListener(activity.buttonListener);
			button.setOnClickListener(activity.buttonListener);
			activity.optionDialog.show();
		} else {
			Intent intent = new Intent(activity.hostActivity, WTDownManagerActivity.class);
			// The download manager reads this test_id extra and starts that bank downloading.
			intent.putExtra("test_id", ((TestInfo) activity.testList.get(position)).getId());
			activity.startActivity(intent);
		}
	}

	/**
	 * 显示支付确认框，价格以角为单位
	 */
	static void showPayDialog(WTHomeActivity activity, int position) {
		// Price is in jiao, and the displayed amount is price / 10 in integer division: 50 shows
		// 5, 25 shows 2.
		int price = ((TestInfo) activity.testList.get(position)).getPrice();
		Dialog dialog = DialogUtil.createPlainDialog(activity.hostActivity);
		// Not cancelable, so only the two buttons close it; the cancel button just dismisses it.
		dialog.setCancelable(false);
		View view = LayoutInflater.from(activity.hostActivity).inflate(R.layout.customer_queding_dialog, null);
		dialog.setContentView(view);
		Button button = (Button) view.findViewById(R.id.queding_btn);
		Button button1 = (Button) view.findViewById(R.id.cancel_btn);
		((TextView) view.findViewById(R.id.customer_tishi))
				.setText("\u60a8\u9700\u8981\u652f\u4ed8" + price / 10 + "\u5143\u94b1");
		dialog.show();
		button1.setOnClickListener(new DismissDialogListener(activity, dialog));
		button.setOnClickListener(new NetworkCheckClickListener(activity, dialog));
	}

	/**
	 * 重置当前题库的下载记录
	 */
	static void resetDownloadState(WTHomeActivity activity) {
		// Acts only when the current test's finished flag is set: it clears the flag and resets
		// the downloaded count, but keeps down_end_num. The download manager then sees downloaded
		// 0 with a nonzero total and gives the row the not-started status at progress 0.
		SharedPreferences prefs = activity.getSharedPreferences("down", 0);
		if (prefs.getBoolean("down_up_end" + AppState.getCurrentTest().getId(), false)) {
			// Each change is committed through its own editor.
			prefs.edit().putBoolean("down_up_end" + AppState.getCurrentTest().getId(), false).commit();
			prefs.edit().putInt("down_num" + AppState.getCurrentTest().getId(), 0).commit();
			if (AppState.getSelectedList() != null) {
				int size = AppState.getSelectedList().size();
				String id = AppState.getCurrentTest().getId();
				for (int i = 0; i < size; i++) {
					// Only the first item with a matching id in AppState's selected list is reset,
					// and the method returns right after it.
					DownloadItem item = (DownloadItem) AppState.getSelectedList().get(i);
					if (item.getId().equals(id)) {
						item.setStatus("\u7ee7\u7eed");
						item.setDownloadedCount(Integer.valueOf(0));
						item.setProgress(Integer.valueOf(0));
						item.setCompleted(false);
						Log.e("wwwwwwww", id);
						return;
					}
				}
			}
		}
	}

	/**
	 * 显示正在处理框
	 */
	final void showProgressDialog() {
		// Dismisses any existing dialog first; the new one is indeterminate and cancelable.
		dismissProgressDialog();
		progressDialog = ProgressDialog.show(hostActivity, null, "\u6b63\u5728\u5904\u7406...", true, true);
	}

	static void clearOptionDialog(WTHomeActivity activity) {
		activity.optionDialog = null;
	}

	static void startPayment(WTHomeActivity activity) {
		// The loading dialog from onActivityResult is closed before payment starts.
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
			activity.loadingDialog = null;
		}
		// The progress dialog is swapped in only when PayRequest reports the request was started.
		if (new PayRequest().pay(activity.orderId, activity.paymentHandler, activity)) {
			activity.dismissProgressDialog();
			activity.progressDialog = ProgressDialogs.show(activity, "\u6b63\u5728\u652f\u4ed8");
		}
	}

	static boolean isNetworkConnected(WTHomeActivity activity) {
		// Returns true when either Wi-Fi or mobile is connected; each NetworkInfo is null-checked
		// because the device may lack that network type.
		ConnectivityManager manager = (ConnectivityManager) activity.hostActivity.getSystemService("connectivity");
		NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		return wifi != null && wifi.isConnected() ? true
				: mobile != null && mobile.isConnected();
	}

	static void checkAccountAndPay(WTHomeActivity activity) {
		// An order is created only when the account check passes; the result goes to
		// CreateOrderTask.
		if (new AccountCheck(activity).check(activity.paymentHandler)) {
			new CreateOrderTask(activity).execute(new Integer[]{null, null, null});
		}
	}

	/**
	 * 关闭提示对话框
	 */
	final void dismissProgressDialog() {
		// An exception from dismiss is printed and swallowed, and in that case progressDialog
		// keeps its old reference.
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e("onActivityResult", "onActivityResult   requestCode"
				+ requestCode + "resultcode=" + resultCode);
		// 产品的支付方式，返回SMS不作任何处理
		if (7 == requestCode) {
			if (RESULT_OK == resultCode) {
				// Same flow as the download manager, but the order check runs in
				// PostActionRunnable.
				String payMethod = data.getStringExtra("com.mappn.sdk.paymenttype");
				if (!"SMS".equals(payMethod)) {// 如果不是SMS支付的情况校验状态
					// 显示loading 界面
					loadingDialog = new TransparentDialog(hostActivity);
					loadingDialog.setContentView(R.layout.loading);
					loadingDialog.show();
					String number = data.getStringExtra("number");
					String orderId = data.getStringExtra("orderId");
					Log.e("back data", "order_id=" + orderId + "number="
							+ number);
					PostActionRunnable runner = new PostActionRunnable(this,
							orderId);
					new Thread(runner).start();

				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hostActivity = this;
		setContentView(R.layout.home);
		// 头部的生词本、排行榜、谁在背
		View.OnClickListener headListener = new HomeHeadClickListener(this);
		findViewById(R.id.head_word).setOnClickListener(headListener);
		findViewById(R.id.head_rank).setOnClickListener(headListener);
		findViewById(R.id.head_who).setOnClickListener(headListener);
		AdLoader.loadHomeAd(this);
		
		// When the database is missing, the update check runs and no loading dialog or initTask is
		// started.
		if(!DatabaseFiles.hasWordTestDb()){
			//如果缺失了必要的数据，则执行更新检查。
			UpdateManager.checkAndUpdateData(hostActivity);
		}else{
			// 显示loading 界面
			loadingDialog = new TransparentDialog(hostActivity);
			loadingDialog.setContentView(R.layout.loading);
			loadingDialog.show();
			new Thread(initTask).start();			
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按返回键退出
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// 不要直接调用finish(),而是要弹出确认框
			// 确认退出程序
			if (menuPopup == null) {
				// Back asks for confirmation; the confirm button goes to RestartAppListener and
				// the other button to CancelDialogListener.
				final Dialog dialog = DialogUtil.createPlainDialog(hostActivity);
				dialog.setCancelable(false);
				View view = LayoutInflater.from(hostActivity).inflate(
						R.layout.customer_queding_dialog, null);
				dialog.setContentView(view);
				Button queding = (Button) view.findViewById(R.id.queding_btn);
				final Button cancel = (Button) view
						.findViewById(R.id.cancel_btn);
				TextView message = (TextView) view
						.findViewById(R.id.customer_tishi);
				message.setText("确认要退出程序吗？");
				dialog.show();

				cancel.setOnClickListener(new CancelDialogListener(this, dialog));

				queding.setOnClickListener(new RestartAppListener(this, dialog));
			} else if (menuPopup != null) {
				// An open popup menu is closed first instead of showing the exit dialog.
				menuPopup.dismiss();
				menuPopup = null;
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


}
