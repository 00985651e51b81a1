/*
 * Shows a page for editing a friend remark in a single text box capped at 20 characters.
 * sendRemarkRequest caches the uin under params id 104 and opens frame 201. _initContent reads
 * those params on every call without removing them, and records entranceId as the mode on reloads.
 * The OK button runs an AddFriendClickListener built with this view.
 */
package com.nd.commplatform.friend.ui;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class FriendRemarkView extends NdFrameInnerContent {

	public static void sendRemarkRequest(String uin) {
		ContentParams params = new ContentParams(104);
		params.putValue("uin", uin);
		FrameNavigator.openFrame(201, params);
	}
	

	EditText remarkInput;
	ContentParams pendingRequest;
	/**
	 * Holds the entranceId from the latest reload, and stays 0 until the first reload.
	 */
	int mode = 0;

	public FriendRemarkView(Context context) {
		super(context);
	}
	
	private void loadPendingRequest() {
		pendingRequest = FrameNavigator.getCachedParams(104);
	}
	
	protected void _initContent(boolean reload, int entranceId) {
		if (reload) {
			this.mode = entranceId;
		}
		// Runs on every init, not only on reload. The params are not removed, so they stay cached
		// for later reads.
		loadPendingRequest();
	}
	
	@Override
	protected void configureFrameView() {
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = getContext().getString(LabelStringIds.TITLE_REMARK);
		mRightBtnEnable = true; 
		mRightBtnTxt = getContext().getString(LabelStringIds.OK_BUTTON);
		mRightAction = new AddFriendClickListener(this);
		mIsBottomBarEnable = true;
		mIsContentScroll = false;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.friend_verify, null);
	}

	@Override
	protected void initView(View parent) {
		remarkInput = (EditText)findViewById(ViewIds.ndComm_friend_verify_input);
		remarkInput.setHint(LabelStringIds.REMARK_HINT);
		// Limits input to 20 characters.
		remarkInput.setFilters(new InputFilter[] {
		        new InputFilter.LengthFilter(20)
        });
		remarkInput.setMinLines(4);
		// The box starts out with the default remark from PlatformMapBuilder.
		remarkInput.setText(PlatformMapBuilder.defaultRemark(getContext()));
	}

}
