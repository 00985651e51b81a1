/*
 * Frame page holding one nickname text field under a title bar with a back button and a submit
 * button. configureFrameView sets the bar flags, inflate builds the layout and initView binds
 * nickNameInput; _initContent loads nothing.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class NickNameContent extends NdFrameInnerContent {
	
	/**
	 * Public so other classes can read the entered text; it stays null until initView has run.
	 */
	public EditText nickNameInput;

	public NickNameContent(Context context) {
		super(context);
	}
	
	@Override
	protected void _initContent(boolean needLoad, int index) {
		
	}

	@Override
	protected void configureFrameView() {
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = getContext().getString(LabelStringIds.nickNameTitle);
		mRightBtnEnable = true;
		mRightBtnTxt = getContext().getString(LabelStringIds.nickNameSubmit);
		mRightAction = new NoOpClickListener(this);
		mIsBottomBarEnable = false;
		mIsContentScroll = true;

	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.nickName, null);
	}

	@Override
	protected void initView(View parent) {
		nickNameInput = (EditText) parent.findViewById(ViewIds.nickNameInput);
	}

}
