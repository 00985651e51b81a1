/*
 * Message list row that exposes time, sender name, avatar, message preview and a new-message flag
 * as public fields, all found by id once the layout is inflated.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.commplatform.resource.ViewIds;

public class NdMessageListItem extends RelativeLayout {
	
	public TextView mTime;

	public TextView mName;
	
	public ImageView mHeader;
	
	public TextView mContent;

	public ImageView mNewMessageFlag;

	public NdMessageListItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NdMessageListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NdMessageListItem(Context context) {
		super(context);
	}
	
	/**
	 * Each cast requires the layout to supply the matching widget type for its id, and the
	 * transformation must be set after mContent is found.
	 */
	private void init() {
		mName = (TextView) findViewById(ViewIds.NAME);
		mTime = (TextView) findViewById(ViewIds.TIME);
		mHeader = (ImageView) findViewById(ViewIds.HEADER_IMAGE);
		mContent = (TextView) findViewById(ViewIds.MESSAGE_CONTENT);
		// Carriage returns in the message text are hidden on screen, while the stored text stays
		// unchanged.
		mContent.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		mNewMessageFlag = (ImageView) findViewById(ViewIds.NEW_MESSAGE_FLAG);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		init();
	}
}
