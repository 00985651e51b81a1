/*
 * Shared parent of the app's screens. onCreate stores each new screen in AppState and registers a
 * receiver for the exit broadcast, which onDestroy unregisters, so the two must stay paired. Back
 * first closes an open options popup. The menu leads to payment login, help, the download manager
 * or a settings dialog for sound, volume and input level.
 */
package com.cymefen.wordtutor.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.DialogUtil;
import com.cymefen.wordtutor.util.PayUtils;
import com.cymefen.wordtutor.util.PaymentStore;

// The base activity
public class WTBaseActivity extends Activity {

	/**
	 * Set to this activity in onCreate and used as the context by the menu handlers; subclasses
	 * that declare their own activity field hide it.
	 */
	Activity activity = null;
	
	// The options menu.
	protected PopupWindow menuPopup = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppState.setActivity(this);
		activity = this;
		// The receiver answers the exit broadcast ("killallactivity") of every open screen.
		IntentFilter killFilter = new IntentFilter("android.intent.action.killallactivity");
		// The flagged form exists from API 33 and keeps broadcasts from other apps out; older
		// versions take the plain form.
		if (Build.VERSION.SDK_INT >= 33) registerReceiver(receiver, killFilter, Context.RECEIVER_NOT_EXPORTED);
		else registerReceiver(receiver, killFilter);
	}

	@Override
	protected void onDestroy() {
		// Matches the registration in onCreate; any override of onDestroy must still reach this.
		unregisterReceiver(receiver);
		super.onDestroy();
	}
	
	/**
	 * Built with the activity object, so it already exists when onCreate registers it.
	 */
	BroadcastReceiver receiver = new KillAllReceiver(this);

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu items for use in the action bar
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);

		// Get the layout inflated.
		LayoutInflater li = this.getLayoutInflater();
		li.setFactory(new MenuIconFactory(this));

		return true;
	}
	
	/**
	 * 监控/拦截/屏蔽返回键
	*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false only when Back closed an open popup; other paths return the framework's
		// answer.
		boolean flag = true;
		Log.e("click onKeyDown ", "true");
		if(keyCode == event.KEYCODE_BACK)
		{
			Log.e("click menu ", "true");
			if(menuPopup != null)
			{
				menuPopup.dismiss();
				menuPopup = null;
				flag = false;
			}
			else
			{
				flag = super.onKeyDown(keyCode, event);//调用父类的onKeyDown()
			}
			
		}
		else
		{
			flag = super.onKeyDown(keyCode, event);//调用父类的onKeyDown()
		}
		
	     return flag;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_payway:
			// Online, login is requested, this screen finishes and the counter resets; offline,
			// only a no-network dialog appears. The popup is dismissed either way.
			if(PayUtils.isNetworkConnected(activity)){
				PaymentStore.requireLogin(activity);
				activity.finish();
				AppState.resetCounter();
			}else{
				DialogUtil.showNoNetworkDialog(activity);
			}
			if(menuPopup != null){
				menuPopup.dismiss();
				menuPopup = null;
			}
			break;
			
		case R.id.menu_help:
			Intent intent = new Intent(this, WTHelpActivity.class);
			startActivity(intent);
			break;
			
		case R.id.menu_learn:
			Intent callIntent1 = new Intent(this, WTDownManagerActivity.class);
			// The download manager gets the fixed test_id "no_test_id" rather than a bank id.
			callIntent1.putExtra("test_id", "no_test_id");
			startActivity(callIntent1);
			break;
					
		case R.id.menu_settings:
			LayoutInflater factory = LayoutInflater.from(this);
			View tipsView = factory.inflate(R.layout.menusetting, null);
			
			Button sureButton = (Button) tipsView.findViewById(R.id.SettingConfirm);
			Button cancelButton = (Button) tipsView.findViewById(R.id.SettingCancel);
			RadioButton sCheck = (RadioButton) tipsView.findViewById(R.id.SettingSoundOn);
			RadioButton sUnCheck = (RadioButton) tipsView.findViewById(R.id.SettingSoundOff);
			
			RadioButton no0 = (RadioButton) tipsView.findViewById(R.id.InputNo0);
			RadioButton no1 = (RadioButton) tipsView.findViewById(R.id.InputNo1);
			
			SeekBar seek = (SeekBar) tipsView.findViewById(R.id.seekBar1);
			
			seek.getWidth();
			AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			seek.setProgress(audio.getStreamVolume(AudioManager.STREAM_MUSIC));
			seek.setOnTouchListener(new SeekBarTouchListener(this, seek));
			
			// Sound on checks the on button and enables the volume slider, which starts at the
			// music stream's current volume; sound off disables the slider.
			if(AppState.getCheckEnabled()){
				sCheck.setChecked(true);
				seek.setEnabled(true);
			}else{
				seek.setEnabled(false);
				sUnCheck.setChecked(true);
			}
			
			// One or two.
			if(AppState.getLevel() == 1){
				no0.setChecked(true);
			}else if(AppState.getLevel() == 2){
				no1.setChecked(true);
			}
			
			// A level other than 1 or 2 leaves both input radios unchecked.
			Dialog mDialog = DialogUtil.createPlainDialog(this);			
			mDialog.setContentView(tipsView);
			mDialog.show();
			
			cancelButton.setOnClickListener(new DialogDismissListener(this, mDialog));
			sureButton.setOnClickListener(new SoundSettingsListener(this, sCheck, sUnCheck, no0, no1, 
					seek, audio, mDialog));
			break;

		}

		// Every item, including ids not matched above, reports the selection as handled.
		return true;
	}

}
