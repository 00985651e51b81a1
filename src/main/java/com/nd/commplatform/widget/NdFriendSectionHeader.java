/*
 * Section header row that, once inflated from XML, looks up its heading TextView and exposes it as
 * a public field so callers can set the header text directly.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.commplatform.resource.ViewIds;

public class NdFriendSectionHeader extends RelativeLayout {

	public TextView mHeaderTxt;
	
	public NdFriendSectionHeader(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public NdFriendSectionHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NdFriendSectionHeader(Context context) {
		super(context);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		init();
	}
	
	private void init() {
		// This runs only from onFinishInflate, so a header built with new and no layout keeps
		// mHeaderTxt null.
		mHeaderTxt = (TextView) findViewById(ViewIds.HEADER_TEXT);
	}
}
