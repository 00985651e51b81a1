/*
 * Shows the recite screen and fills its word list from a background load. When the device is
 * online, a loading dialog is shown and `loadTask` runs on a new thread. `showWordList` and
 * `clearLoadingDialog` are static and take the activity as an argument, so code that holds only a
 * reference to it can update its list or drop its dialog. The back key returns to the home screen,
 * unless a menu popup is open, in which case it only closes the popup.
 */
package com.cymefen.wordtutor.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ListView;

import java.util.List;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.adapter.RecordAdapter;
import com.cymefen.wordtutor.ads.AdLoader;
import com.cymefen.wordtutor.rewrite.TransparentDialog;
import com.cymefen.wordtutor.util.DialogUtil;
import com.cymefen.wordtutor.util.PayUtils;

public class WTReciteActivity extends WTBaseActivity {
	Activity activity = null;
	List words = null;
	Dialog loadingDialog = null;
	Runnable loadTask = new ReciteLoadRunnable(this);
	Handler handler = new ReciteHandler(this);

	// 把加载到的单词列表显示到列表控件上
	static void showWordList(WTReciteActivity activity, List list) {
		((ListView) activity.findViewById(R.id.recite_list))
				.setAdapter(new RecordAdapter(activity.activity, list));
	}

	static void clearLoadingDialog(WTReciteActivity activity) {
		activity.loadingDialog = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.recite);
		// When offline, neither the loading dialog nor the load thread is created and only the
		// no-network dialog appears. The ad loads in both cases.
		if (PayUtils.isNetworkConnected(this)) {
			loadingDialog = new TransparentDialog(activity);
			loadingDialog.setContentView(R.layout.dialog_loading);
			loadingDialog.show();
			// The load runs off the main thread so that the loading dialog stays responsive.
			Thread thread = new Thread(loadTask);
			thread.start();
		} else {
			DialogUtil.showNoNetworkDialog(activity);
		}
		AdLoader.load(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Checking for a repeat count of 0 ignores auto-repeats while the key is held, so a long
		// press acts once.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			if (menuPopup == null) {
				Intent intent = new Intent();
				intent.setClass(activity, WTHomeActivity.class);
				// CLEAR_TOP brings an existing home activity forward and removes the activities
				// above it.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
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
