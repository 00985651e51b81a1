/*
 * Page that shows a phone-binding message built from a number passed in through FrameNavigator
 * params and the current session id, with a confirm button wired to PhoneBindClickListener.
 * _initContent writes into numberText, so initView must have bound it first.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class PhoneBindContent extends NdFrameInnerContent {
	
	protected TextView numberText;
	
	protected Button confirmButton;

	public PhoneBindContent (Context context) {
		super(context);
	}
	@Override
	protected void _initContent(boolean needLoad, int index) {
		// Reads the number cached under key 4005, the same key SearchAccountTimeoutHandler fills,
		// and falls back to an empty string when the params or the value are missing. The message
		// formats that number and the session id. The cached params are removed afterwards, so a
		// second load shows an empty number.
		if (needLoad) {
			String phoneNum = "";
			ContentParams params = FrameNavigator.getParams(4005);
			if (params != null) {
				if (params.getValue("number") != null) {
					phoneNum = (String) params.getValue("number");
				}
			}
			String str = getContext().getString(LabelStringIds.phoneBindMessage,
					phoneNum, PlatformFacade.getInstance().getSessionId());
			numberText.setText(str);
			FrameNavigator.removeCachedParams(4005);
		}
	}

	@Override
	protected void configureFrameView() {
		this.mTitleBarEnable = true;
		this.mLeftBtnEnable = true;
		this.mTitle = this.getContext().getString(LabelStringIds.phoneBindTitle);
		// Only the back button is active, with no right-hand action and no bottom bar.
		this.mRightBtnEnable = false;
		this.mRightBtnTxt = null;
		this.mRightAction = null;
		this.mIsBottomBarEnable = false;
		this.mIsContentScroll = true;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.phoneBind,
				null);
	}

	@Override
	protected void initView(View parent) {
		PhoneBindClickListener clickListener = new PhoneBindClickListener(this);
		numberText = (TextView) parent.findViewById(ViewIds.number);
		confirmButton = (Button) parent.findViewById(ViewIds.confirm);
		confirmButton.setOnClickListener(clickListener);
		
	}

}
