/*
 * Account entry screen for one third-party platform. The title bar has a back button and a submit
 * button handled by BindSubmitListener, and the content holds two inputs and a status text that
 * starts hidden. On the first showing, the platform is read from the params cached under 4002, and
 * when it is present the title is rebuilt with the platform's name.
 */
package com.nd.commplatform.account.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.EditTextHelper;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class PlatformAccountPage extends NdFrameInnerContent {
	private static final int PLATFORM_REQUEST = 1;
	EditText  inputField, secondaryInput;
	private TextView  statusText;
	NdThirdPartyPlatform platform;
	
	public PlatformAccountPage(Context context) {
		super(context);
	}

	/**
	 * A null platform keeps the generic title from configureFrameView. Otherwise the formatted
	 * title is stored in mTitle, and notifyTitleBarStatus is called after the assignment so the
	 * title bar is told of the change.
	 */
	private void updatePlatformTitle(NdThirdPartyPlatform platform) {
		if (null != platform) {
			mTitle = getContext().getString(LabelStringIds.platform_account_title_format, platform.getName());
			notifyTitleBarStatus();
		}
	}

	@Override
	protected void configureFrameView() {
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = getContext().getString(LabelStringIds.platform_account_title);
		mRightBtnEnable = true;
		mRightBtnTxt = getContext().getString(LabelStringIds.platform_account_submit);
		mRightAction = new BindSubmitListener(this);
		mIsBottomBarEnable = false;
		mIsContentScroll = true;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.platform_account_page, null);
	}

	@Override
	protected void initView(View view) {
		inputField = (EditText) view.findViewById(ViewIds.platform_account_input);
		EditTextHelper.adjust(inputField);
		secondaryInput = (EditText) view.findViewById(ViewIds.platform_secondary_input);
		statusText = (TextView) view.findViewById(ViewIds.platform_status_text);
		// The status text starts hidden, and no method in this class makes it visible.
		statusText.setVisibility(View.GONE);
	}

	@Override
	protected void _initContent(boolean initial, int lastPageID) {
		if (initial) {
			ContentParams params = FrameNavigator
					.getCachedParams(4002);
			if (null != params) {
				// Unlike PlatformListPage, this page does not remove the cached params after
				// reading them, so the entry under 4002 remains available to other pages.
				platform = (NdThirdPartyPlatform) params.getValue("platform");
				updatePlatformTitle(platform);
			}
		}
	}

	@Override
	public NdFrameInnerContent onConfigurationChanged(int newConfig) {
		// The main input is adjusted again for the new configuration before the superclass handles
		// the change.
		EditTextHelper.adjust(inputField);
		return super.onConfigurationChanged(newConfig);
	}
}
