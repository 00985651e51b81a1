/*
 * Shows the help layout and, on back, returns to the home screen with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.cymefen.wordtutor.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.cymefen.wordtutor.R;

/**
 * 帮助信息界面
 * 
 */
public class WTHelpActivity extends WTBaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按返回键退出
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent i = new Intent();
			i.setClass(this, WTHomeActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
