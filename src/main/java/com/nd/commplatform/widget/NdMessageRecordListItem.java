/*
 * Chat-record row with separate sent, received and time text views. After inflation the views are
 * cached, and each setter writes straight into one of them, so the setters only work on an
 * inflated row.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.commplatform.resource.ViewIds;

public class NdMessageRecordListItem extends RelativeLayout {

	public TextView mSend;
	
	public TextView mReceive;
	
	public TextView mTime;
	
	public NdMessageRecordListItem(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public NdMessageRecordListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NdMessageRecordListItem(Context context) {
		super(context);
	}
	
	private void init() {
		mTime = (TextView) findViewById(ViewIds.RECORD_TIME);
		mSend = (TextView) findViewById(ViewIds.SEND_TEXT);
		mReceive = (TextView) findViewById(ViewIds.RECEIVE_TEXT);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		init();
	}
	
	/**
	 * This touches only the sent text, so the received and time texts keep what they showed
	 * before; a reused row needs every setter called to avoid stale values.
	 */
	public void setSendContent(String msg) {
		mSend.setText(msg);
	}
	
	public void setReceiveContent(String msg) {
		mReceive.setText(msg);
	}
	
	public void setTime(String time) {
		mTime.setText(time);
	}
}
