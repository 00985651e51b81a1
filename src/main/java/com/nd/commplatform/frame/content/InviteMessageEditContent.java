/*
 * Edits the invite message for one chosen friend. startEdit caches the friend and the message
 * under 110 and shows content 117. initView fills the box with a default message built from the
 * current user name. When the content comes to the front, loadArguments reads and clears the
 * cached params, and a non-null message replaces the default. The title bar's send button runs
 * InviteClickListener.
 */
package com.nd.commplatform.frame.content;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class InviteMessageEditContent extends NdFrameInnerContent {
	FriendSelectItem userInfo;
	private String message;
	NdCallbackListener callbackListener;

	EditText messageInput;

	public InviteMessageEditContent(Context context) {
		super(context);
	}

	public static void startEdit(FriendSelectItem userInfo, String message) {
		ContentParams param = new ContentParams(
				110);
		param.putValue("ndInviteFriendUserInfo", userInfo);
		param.putValue("inviteDesc", message);
		FrameNavigator.showContent(117, param);
	}

	private void loadArguments() {
		ContentParams param = FrameNavigator
				.getCachedParams(110);
		if (null != param) {
			userInfo = (FriendSelectItem) param
					.getValue("ndInviteFriendUserInfo");
			message = (String) param.getValue("inviteDesc");
		}

		// Removed on every call, so the params serve only one open.
		FrameNavigator.removeCachedParams(110);
	}

	@Override
	protected void _initContent(boolean isFrontContent, int param) {
		if (isFrontContent) {
			loadArguments();
		}

		// A null message keeps the default text from initView, so initView must have run before
		// this point.
		if (isFrontContent && null != message) {
			messageInput.setText(message);
		}
	}

	@Override
	protected void configureFrameView() {
		super.mTitleBarEnable = true;
		super.mLeftBtnEnable = true;
		super.mTitle = getContext()
				.getString(LabelStringIds.nd_chooseuser_title);
		super.mRightBtnEnable = true;
		super.mRightBtnTxt = getContext().getString(
				LabelStringIds.nd_com_platform_send_tx);
		super.mRightAction = new InviteClickListener(this);
		super.mIsBottomBarEnable = true;
		super.mIsContentScroll = true;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		View v = inflater.inflate(LayoutIds.nd_com_platform_inviteeditor, null);
		return v;
	}

	@Override
	protected void initView(View v) {
		messageInput = (EditText) findViewById(ViewIds.nd_content_input);
		messageInput.setHint(null);
		// TextView.setText also runs the filters, so a cached message longer than 300 characters
		// is cut to its first 300.
		messageInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				300) });
		messageInput.setText(getContext().getString(
				LabelStringIds.nd_inviting_user_default_mesage, PlatformFacade
						.getInstance().getUserName()));
	}
}
