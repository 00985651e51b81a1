/*
 * Help menu screen with two buttons: the contact button gets a NavigateListener and the help
 * button a FirstActionClickListener, and both listeners hold this page. The title bar shows a back
 * button, and the right button is turned off in the frame settings while its label and a
 * NoOpClickListener are still assigned.
 */
package com.nd.commplatform.account.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class HelpMenuPage extends NdFrameInnerContent {
	protected View helpButton, contactButton;

	public HelpMenuPage(Context context) {
		super(context);
	}
	
	@Override
	protected void configureFrameView() {
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = getContext().getString(LabelStringIds.help_menu_title);
		mRightBtnEnable = false;
		mRightBtnTxt = getContext().getString(LabelStringIds.help_menu_right_button);
		mRightAction = new NoOpClickListener(this);
		mIsBottomBarEnable = false;
		mIsContentScroll = true;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.help_menu_page, null);
	}

	@Override
	protected void initView(View view) {
		contactButton = view.findViewById(ViewIds.help_contact_button);
		contactButton.setOnClickListener(new NavigateListener(this));
		helpButton = view.findViewById(ViewIds.help_button);
		helpButton.setOnClickListener(new FirstActionClickListener(this, (byte) 0));
	}

	@Override
	protected void _initContent(boolean initial, int lastPageID) {
	}
}
