/*
 * Shows the pay-and-login menu: it stores the encrypted device ID and the login UIN in the
 * "pay_check" preferences, then routes six buttons to one shared PayLoginClickListener.
 */
package com.cymefen.wordtutor.core;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.util.LocalDataManager;
import com.cymefen.wordtutor.util.PayUtils;
import com.nd.commplatform.NdCommplatform;

public class WTPayLoginActivity extends WTBaseActivity {

	Activity activity = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payandlogin);

		activity = this;

		SharedPreferences payPrefs = getApplication()
				.getApplicationContext()
				.getSharedPreferences(
						"pay_check",
						MODE_PRIVATE);
		String deviceId = LocalDataManager.encryptDes(PayUtils
				.getDeviceId(activity));
		// Two separate commits, the same prefs and keys that the pay screen writes.
		payPrefs.edit().putString("PHONEMSID", deviceId).commit();
		payPrefs.edit()
				.putString("USER_UNIT",
						NdCommplatform.getInstance().getLoginUin()).commit();

		// 给按钮添加响应
		PayLoginClickListener listener = new PayLoginClickListener(this);

		// One listener instance receives the clicks of all six buttons, getting the clicked view
		// each time.
		findViewById(R.id.testfeedback_btn).setOnClickListener(listener);
		findViewById(R.id.pay_btn).setOnClickListener(listener);
		findViewById(R.id.com_btn).setOnClickListener(listener);
		findViewById(R.id.my_dingyue).setOnClickListener(listener);
		findViewById(R.id.feedback_btn).setOnClickListener(listener);
		findViewById(R.id.shooting_btn).setOnClickListener(listener);

	}

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		// A first back press is always consumed: it closes an open menu popup, or otherwise goes
		// home with CLEAR_TOP and finishes this screen. Other keys and repeats go to the base
		// class.
		boolean result = false;

		if ((paramInt == KeyEvent.KEYCODE_BACK)
				&& (paramKeyEvent.getRepeatCount() == 0)) {

			if (menuPopup == null) {
				Intent intent = new Intent();
				intent.setClass(activity, WTHomeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
				this.finish();
			} else {
				if (menuPopup != null) {
					menuPopup.dismiss();
					menuPopup = null;
				}
			}

			result = true;
		} else {
			result = super.onKeyDown(paramInt, paramKeyEvent);
		}
		return result;
	}
}
