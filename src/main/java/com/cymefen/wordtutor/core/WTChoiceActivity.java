/*
 * Gate choice screen for the current word bank. onCreate shows the bank's word and gate counts
 * with both numbers in red and prefills the gate field with one past the highest gate stored for
 * that bank. It also wires five buttons to one shared listener. An ad is shown for any bank; when
 * the bank is unpaid and offline, trial timing starts, and onStop adds the elapsed time while
 * unpaid. With no bank, or on Back with no popup open, it returns to home.
 */
package com.cymefen.wordtutor.core;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cymefen.wordtutor.ads.AdLoader;
import com.cymefen.wordtutor.model.WordItem;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.PayUtils;
import com.cymefen.wordtutor.util.TrialChecker;

// Gate choice screen for the current word bank.
public class WTChoiceActivity extends WTBaseActivity {

	/**
	 * Hides the base class's activity field; both refer to this screen after onCreate.
	 */
	Activity activity = null;
	WordItem wordBank = null;
	
	/**
	 * Gate number put in the input field; it stays 0 when the bank has no id.
	 */
	int gateIndex = 0;
	
	// For the start & end time.
	private long startTime = 0;
	private long endTime = 0;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * One listener instance serves all five gate buttons wired in onCreate.
	 */
	private View.OnClickListener clickListener = new GateInputListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.wtchoice);
		wordBank = AppState.getCurrentItem();
		if (wordBank != null) {
			TextView tv = (TextView) findViewById(R.id.ChoiceWordAttention);
			String pre = wordBank.getTitle();
			String msg = pre + "共有" + wordBank.getWordCount().toString() + "个单词," + 
					wordBank.getGateCount().toString() + "关";
			
			SpannableStringBuilder builder = new SpannableStringBuilder(msg);
			int colorRed = Color.RED;
			int[] start = new int[2];
			int[] end = new int[2];
			
			String num = wordBank.getWordCount().toString();
			String gate = wordBank.getGateCount().toString();
			
			// Each span is placed from the lengths of the parts after it, so it colours that
			// number's own text. In the example, "120" spans 6..9 and "6" spans 13..14.
			start[1] = msg.length() - "关".length() - gate.length();
			end[1] = start[1] + gate.length();
			start[0] = start[1] - "个单词,".length() - num.length();
			end[0] = start[0] + num.length();
			
			for(int i = 0; i < start.length; i++){
				ForegroundColorSpan redSpan = new ForegroundColorSpan(colorRed);
				builder.setSpan(redSpan, start[i], end[i], Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			}
			
			tv.setText(builder);
			
			String id = wordBank.getId();
			SharedPreferences spf = this.getSharedPreferences("gate_record", 0);
			if(id != null){
				// The key is "gate_max" plus the bank id, with default 0: no record shows 1, and a
				// stored 3 shows 4.
				int max = spf.getInt("gate_max" + id, 0);
				gateIndex = max + 1;
			}
			EditText gateText = (EditText) findViewById(R.id.InputGateNum);
			gateText.setInputType(InputType.TYPE_CLASS_NUMBER);
			gateText.setText("" + gateIndex);
			
		} else {
			// With no current bank the screen finishes here, and the check further down also opens
			// home.
			finish();
		}
				
		if(wordBank != null){
			Button button1 = (Button) findViewById(2131100075);
			Button button2 = (Button) findViewById(2131100076);
			Button button3 = (Button) findViewById(2131100078);
			Button button4 = (Button) findViewById(2131100079);
			Button button5 = (Button) findViewById(2131100080);
			
			button1.setOnClickListener(clickListener);
			button2.setOnClickListener(clickListener);
			button3.setOnClickListener(clickListener);
			button4.setOnClickListener(clickListener);
			button5.setOnClickListener(clickListener);
		}
		
		// 未付费且没有网络时开始统计试用时间.
		if(AppState.getCurrentItem() != null){
			// The payment state decides only whether offline trial timing starts; an ad appears
			// either way.
			if (!PayUtils.checkPaid(this, AppState.getCurrentItem())) {
				AdLoader.show(this);
				if(!PayUtils.isNetworkConnected(this)){
					startTime = System.currentTimeMillis();
					TrialChecker.checkTrial(this);
				}
			}else{
				AdLoader.show(this);
			}
			
		}
		else{
			Intent intent1 = new Intent(activity, WTHomeActivity.class);
	        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        activity.startActivity(intent1);
	 		activity.finish();
		}
	}


	// For back key.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// Only the first press counts; held-key repeats go to the base handler.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			// With no popup, Back leaves for home with CLEAR_TOP, dropping screens above an
			// existing home; otherwise it only closes the popup. The event is consumed in both
			// cases.
			if(menuPopup == null){
				Intent intent1 = new Intent();
				intent1.setClass(activity, WTHomeActivity.class);
				intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent1);
				finish();
			}else if(menuPopup != null){
				menuPopup.dismiss();
				menuPopup = null;
			}
			flag =  true;
		}else{
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
	}


	@Override
	protected void onPause() {
		super.onPause();
	}
	
	
	@Override
	public void onStop() {
		super.onStop();
		// 未付费时累计试用时间.
		if (!PayUtils.checkPaid(this, AppState.getCurrentItem())) {
			endTime = System.currentTimeMillis();
			TrialChecker.accumulateElapsed(startTime, endTime);
		}
	}

}
