/*
 * Remark composing page. A receiver's uin and nickname arrive through the navigator cache, the
 * nickname is shown, and the remark box holds up to 140 characters. openRemark caches the pair and
 * navigates back. On re-entry from index 114, _initContent reads the pair into uin and nickname.
 * The right title button sends the remark through SendClickListener, and the selectReceiver icon
 * opens the friend list.
 */
package com.nd.commplatform.message.usermsg;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class RemarkPage extends NdFrameInnerContent {
	private EditText nicknameInput;
	EditText remarkInput;
	private static final String NICKNAME_KEY = "Nickname";
	private static final String UIN_KEY = "Uin";
	private String nickname;
	ImageView clearButton;
	String uin;
	
	public RemarkPage(Context context) {
		super(context);
	}
	
	/**
	 * Caches uin and nickname under the key loadFields reads, then navigates back with them using
	 * goBack rather than openFrame.
	 */
	public static void openRemark(String uin, String nickname) {
		ContentParams cp = new ContentParams(3013);
		cp.putValue(UIN_KEY, uin);
		cp.putValue(NICKNAME_KEY, nickname);
		FrameNavigator.goBack(cp);
	}

	private void fillFields() {
		nicknameInput.setText(nickname);
	}
	
	/**
	 * Removes the cache entry and fills the field only when an entry was found; otherwise uin and
	 * nickname keep their earlier values.
	 */
	private void loadFields() {
		ContentParams cp = FrameNavigator.getCachedParams(3013);
		if (cp != null) {
			uin = (String) cp.getValue(UIN_KEY);
			nickname = (String) cp.getValue(NICKNAME_KEY);
			FrameNavigator.removeCachedParams(3013);
			fillFields();
		}
	}
	
	public static void openSettings() {
		FrameNavigator.openFrame(110, null);
	}

	@Override
	protected void _initContent(boolean firstInit, int preIndex) {
		if (!firstInit && preIndex == 114) {
			loadFields();
		}
	}

	@Override
	protected void configureFrameView() {
		mIsBottomBarEnable = true;
		mIsContentScroll = false;
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = getContext().getString(LabelStringIds.remarkTitle);
		mRightBtnEnable = true;
		mRightBtnTxt = getContext().getString(LabelStringIds.send);
		mRightAction = new SendClickListener(this);
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.remarkPage, null);
	}

	@Override
	protected void initView(View v) {
		nicknameInput = (EditText) findViewById(ViewIds.nicknameInput);
		nicknameInput.setOnClickListener(new ProxyClickListener(this));
		remarkInput = (EditText) findViewById(ViewIds.remarkInput);
		clearButton = (ImageView) findViewById(ViewIds.selectReceiver);
		clearButton.setOnClickListener(new RemarkAvatarClickListener(this));
		// The remark is capped at 140 characters and is shown at least 8 lines tall.
		remarkInput.setFilters(new InputFilter[]{
				new InputFilter.LengthFilter(140)});
		remarkInput.setMinLines(8);
	}
}
