/*
 * Looks up a user by uin on a screen whose nd_uinrelation section starts hidden. startWithUin
 * caches the uin under 3009 with key "Uin" and shows content 103. configureFrameView calls
 * loadUin, which reads and clears those params, so uin is set before _initContent runs. If uin is
 * non-null, _initContent shows the load status and requests that user's info with a
 * UserInfoCallback2. initView keeps the section's text views in fields.
 */
package com.nd.commplatform.frame.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class UinInputContent extends NdFrameInnerContent {
	private static final String uinKey = "Uin";

	private String uin;

	private View hiddenView;
	TextView titleText;
	TextView uinText;
	TextView subText;
	TextView tipText;
	TextView infoText;

	public UinInputContent(Context context) {
		super(context);
	}

	public static void startWithUin(String uin) {
		ContentParams param = new ContentParams(3009);
		param.putValue(uinKey, uin);
		FrameNavigator.showContent(103, param);
	}

	private void loadUin() {
		ContentParams params = FrameNavigator
				.getCachedParams(3009);
		if (null != params) {
			uin = (String) params.getValue(uinKey);
		}
		// Cleared even when nothing was cached, and in that case uin keeps its earlier value.
		FrameNavigator.removeCachedParams(3009);
	}

	@Override
	protected void _initContent(boolean isFrontContent, int param) {
		// isFrontContent is not checked, so every call with a uin set sends another request.
		if (null != uin) {
			UserInfoCallback2 callback = new UserInfoCallback2(this);
			add(callback);
			notifyLoadStatus(true);
			PlatformFacade.getInstance().getUserInfo(uin,
					1, getContext(), callback);
		}
	}

	@Override
	protected void configureFrameView() {
		loadUin();
		super.mTitleBarEnable = true;
		super.mLeftBtnEnable = true;
		super.mTitle = getContext().getString(LabelStringIds.nd_ranking_update);
		super.mRightBtnEnable = false;
		super.mIsBottomBarEnable = true;
		super.mIsContentScroll = true;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		View v = inflater
				.inflate(LayoutIds.nd_com_platform_uinrelation, null);
		return v;
	}

	@Override
	protected void initView(View v) {
		hiddenView = findViewById(ViewIds.nd_uinrelation);
		hiddenView.setVisibility(View.GONE);

		titleText = (TextView) findViewById(ViewIds.nd_uinrelation_title_tx);
		uinText = (TextView) findViewById(ViewIds.nd_uinrelation_uin_text);
		subText = (TextView) findViewById(ViewIds.nd_uinrelation_sub_title_tx);
		tipText = (TextView) findViewById(ViewIds.nd_uinrelation_tip_tx);
		infoText = (TextView) findViewById(ViewIds.nd_uinrelation_info_txt);
	}
}
