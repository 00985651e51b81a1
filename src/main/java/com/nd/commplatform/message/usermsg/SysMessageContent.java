/*
 * Detail screen for one system message. openSysMessage stores the message in ContentParams under
 * cache id 3019 and shows content 125. On first load the screen reads the message back from the
 * navigator's cached params and removes them; if one was found, it binds an app presenter to the
 * app view and shows the message's display text and send time. The title bar has a back button and
 * a fixed title.
 */
package com.nd.commplatform.message.usermsg;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.message.sysmsg.SysMsgModel;
import com.nd.commplatform.message.widget.NdSysMessageAppView;
import com.nd.commplatform.message.widget.SysMessageAppPresenter;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class SysMessageContent extends NdFrameInnerContent {

	/**
	 * Key under which openSysMessage stores the message and loadMessageFromIntent reads it back.
	 */
	private static final String EXTRA_KEY = "Key";

	//元素
	private NdSysMessageAppView appView;
	private TextView titleView;
	private TextView contentView;

	//数据
	private SysMsgModel message;

	//表现器
	private SysMessageAppPresenter presenter;

	public SysMessageContent(Context context) {
		super(context);
	}

	public static void openSysMessage(SysMsgModel target) {
		ContentParams params = new ContentParams(3019);
		params.putValue(EXTRA_KEY, target);
		FrameNavigator.showContent(125, params);
	}

	@Override
	protected void initView(View root) {
		appView = (NdSysMessageAppView) findViewById(ViewIds.VIEW_APP);
		titleView = (TextView) findViewById(ViewIds.VIEW_TITLE);
		// HideReturnsTransformationMethod keeps carriage returns in the title from being shown as
		// line breaks.
		titleView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		contentView = (TextView) findViewById(ViewIds.VIEW_MESSAGE_CONTENT);
	}

	@Override
	protected View inflate(LayoutInflater layoutInflater) {
		return layoutInflater.inflate(LayoutIds.LAYOUT_SYS_MESSAGE, null);
	}

	@Override
	protected void _initContent(boolean isFirstLoad, int displayChangePolicy) {
		if (isFirstLoad) {
			// The message is read only on first load; later loads keep the views already bound.
			loadMessageFromIntent();
			if (message != null) {
				// Without a message, the presenter and both texts stay unset.
				initPresenter();
				bindTexts();
			}
		}
	}

	private void loadMessageFromIntent() {
		// The cached params are removed whether or not they were found, so each open's params are
		// used once.
		ContentParams params = FrameNavigator.getCachedParams(3019);
		if (params != null) {
			// The value is a SysMsgModel when the screen was opened through openSysMessage.
			message = (SysMsgModel) params.getValue(EXTRA_KEY);
		}
		FrameNavigator.removeCachedParams(3019);
	}

	private void initPresenter() {
		presenter = new SysMessageAppPresenter(appView, message);
		presenter.bind();
	}

	private void bindTexts() {
		titleView.setText(message.getDisplayText());
		contentView.setText(message.getSendTime());
	}

	@Override
	protected void configureFrameView() {
		Context ctx = super.getContext();
		mTitleBarEnable = true;
		// A back button and no right button.
		mLeftBtnEnable = true;
		mTitle = ctx.getString(LabelStringIds.SYS_MESSAGE_TITLE);

		mRightBtnEnable = false;
		mRightBtnTxt = null;
		mRightAction = null;

		mIsBottomBarEnable = true;
		mIsContentScroll = false;
	}
}
