/*
 * Row container for one app in a system message. Once its children are inflated, it looks up the
 * header image, name text and switch image by view id and exposes them as public fields for a
 * presenter to fill.
 */
package com.nd.commplatform.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.commplatform.res.ViewIds;

public class NdSysMessageAppView extends RelativeLayout {

	public ImageView mAppHeader;
	public TextView mAppName;
	public ImageView mAppSwitch;
	
	public NdSysMessageAppView(Context context) {
		super(context);
	}

	public NdSysMessageAppView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public NdSysMessageAppView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	
	private void init() {
		mAppHeader = (ImageView) findViewById(ViewIds.appHeader);
		mAppName = (TextView) findViewById(ViewIds.appName);
		mAppSwitch = (ImageView) findViewById(ViewIds.appSwitch);
	}

	/**
	 * The fields stay null until inflation finishes, so a view built only through a constructor
	 * never has them set.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		init();
	}
	
}
