/*
 * Lets the user edit their profile: it inflates the profile edit layout, finds the name and
 * signature inputs, and hands completion to SubmitClickListener2, placed on the title bar's right
 * button with the complete label.
 */
package com.nd.commplatform.frame.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class InfoEditPage extends NdFrameInnerContent {
	EditText nameInput, signInput;

	public static void openInfoEdit() {
		// The page is opened with no params, so it starts with only the two inputs found in
		// initView.
		FrameNavigator.showContent(115, 
				null);

	}

	public InfoEditPage(Context context) {
		super(context);
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.ndcomm_profile_edit, null);
	}

	@Override
	protected void initView(View convertView) {
		nameInput = (EditText) findViewById(ViewIds.ndUserName_editview);

		signInput = (EditText) findViewById(ViewIds.ndUser_sign_editview);
	}

	@Override
	protected void configureFrameView() {
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = getContext().getString(LabelStringIds.nd_str_edit_profile);

		mRightBtnEnable = true;
		mRightBtnTxt = getContext().getString(LabelStringIds.nd_complete_btn_txt);
		mRightAction = new SubmitClickListener2(this);

		mIsBottomBarEnable = true;

		mIsContentScroll = true;
	}

	@Override
	protected void _initContent(boolean first, int sessionId) {
	}
}
