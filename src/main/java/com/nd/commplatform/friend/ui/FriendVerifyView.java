/*
 * Shows a page where the user writes the message sent with a friend request. sendFriendRequest
 * caches the target uin under params id 106 and opens frame 302. _initContent then sets the hint
 * and a 140-character limit on the input and reads those params into pendingRequest. The confirm
 * button runs a SendClickListener built with this view.
 */
package com.nd.commplatform.friend.ui;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class FriendVerifyView extends NdFrameInnerContent {

	EditText messageInput;
	ContentParams pendingRequest;

	NdCallbackListener listener;

	public static void sendFriendRequest(String uin) {
		ContentParams params = new ContentParams(106);
		params.putValue("uin", uin);
		FrameNavigator.openFrame(302, params);
	}
	
	public FriendVerifyView(Context context) {
		super(context);
	}
	
	private void loadPendingRequest() {
		pendingRequest = FrameNavigator.getCachedParams(106);
	}
	
	protected void _initContent(boolean reload, int entranceId) {
		// messageInput is assigned in initView, so initView must run before _initContent.
		messageInput.setHint(LabelStringIds.VERIFY_HINT);
		messageInput.setFilters(new InputFilter[] {
		        new InputFilter.LengthFilter(140)
        });
		// The params are read but not removed, so they stay cached.
		loadPendingRequest();
	}
	
	@Override
	protected void configureFrameView() {
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = getContext().getString(LabelStringIds.VERIFY_TITLE);
		mRightBtnEnable = true; 
		mRightBtnTxt = getContext().getString(LabelStringIds.CONFIRM_BUTTON);
		mRightAction = new SendClickListener(this);
		mIsBottomBarEnable = true;
		// Scrolling is turned on for this content, unlike the other pages here.
		mIsContentScroll = true;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.friend_verify, null);
	}

	@Override
	protected void initView(View parent) {
		messageInput = (EditText)findViewById(ViewIds.ndComm_friend_verify_input);
	}

}
