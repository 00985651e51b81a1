/*
 * Shows a two-button confirmation dialog for cancelling a payment, with no title bar, side
 * buttons, bottom bar or scrolling. The confirm button goes to LogoutClickListener and the cancel
 * button to ServiceClickListener. The back key pops this content off the navigator instead of
 * using the default handling.
 */
package com.nd.commplatform.pay.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.nd.commplatform.res.Res.DrawableRes;
import com.nd.commplatform.res.Res.LabelStringIds;
import com.nd.commplatform.res.Res.LayoutIds;
import com.nd.commplatform.res.Res.ViewIds;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class PayCancelView extends NdFrameInnerContent {
	protected View confirmButton;
	protected View cancelButton;

	public PayCancelView(Context context) {
		super(context);
	}

	@Override
	protected void configureFrameView() {
		mTitleBarEnable = false;
		mLeftBtnEnable = false;
		mTitle = null;
		mRightBtnEnable = false;
		mRightBtnTxt = null;
		mRightAction = null;
		mIsBottomBarEnable = false;
		mIsContentScroll = false;
	}

	/**
	 * Left empty because everything on this screen is set up statically in initView.
	 */
	@Override
	protected void _initContent(boolean isInit, int initTag) {

	}

	@Override
	protected View inflate(LayoutInflater layoutInflater) {
		ViewGroup ndLayout = (ViewGroup) layoutInflater.inflate(
				LayoutIds.layout_pay_cancel, null);
		return ndLayout;
	}

	@Override
	protected void initView(View content) {
		((TextView) content.findViewById(ViewIds.view_title))
				.setText(getContext().getString(LabelStringIds.label_title_cancel));

		confirmButton = content.findViewById(ViewIds.view_confirm);
		confirmButton.setBackgroundResource(DrawableRes.drawable_button_bg);
		((Button) confirmButton).setText(LabelStringIds.label_confirm);
		confirmButton.setOnClickListener(new LogoutClickListener(this));

		cancelButton = content.findViewById(ViewIds.view_cancel);
		((Button) cancelButton).setText(LabelStringIds.label_cancel);
		cancelButton.setOnClickListener(new ServiceClickListener(this));
	}

	/**
	 * @see android.view.KeyEvent.Callback#onKeyDown(int, KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean r = false;

		// Back is consumed, returning true, after popping the content. All other keys fall through
		// to the superclass result.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			FrameNavigator.popContent();
			r = true;
			break;

		default:
			r = super.onKeyDown(keyCode, event);
			break;
		}

		return r;
	}
}
