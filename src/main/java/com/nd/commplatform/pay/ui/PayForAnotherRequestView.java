/*
 * Collects a message for a pay-for-another request, and the title bar's submit button hands it to
 * QueryClickListener. buildRequest combines the purchase stored in cached params 5002 under
 * "productInfo" and the friend uin stored there under "uin" into an NdPayForAnotherRequest. The
 * value it receives as orderSerial goes into the request alongside them.
 */
package com.nd.commplatform.pay.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.res.Res.LabelStringIds;
import com.nd.commplatform.res.Res.LayoutIds;
import com.nd.commplatform.res.Res.ViewIds;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.entry.NdPayForAnotherRequest;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class PayForAnotherRequestView extends NdFrameInnerContent {
	/**
	 * Package-private so that QueryClickListener in this package can read the typed text.
	 */
	EditText inputView;
	private static final int REQUEST_FLAG = 1;

	public PayForAnotherRequestView(Context context) {
		super(context);
	}
	
	final NdPayForAnotherRequest buildRequest(String orderSerial) {
		// Params 5002 must already hold both "productInfo" and "uin" before this runs, or the
		// casts yield null product data.
		ContentParams cachedParams = FrameNavigator.getCachedParams(5002);
		NdBuyInfo productInfo = (NdBuyInfo) cachedParams.getValue("productInfo");
		String uin = (String) cachedParams.getValue("uin");
		NdPayForAnotherRequest req = new NdPayForAnotherRequest(
				productInfo.getProductId(), productInfo.getProductName(),
				productInfo.getProductPrice(),
				productInfo.getProductOrginalPrice(), productInfo.getCount(),
				productInfo.getDescription(), orderSerial);
		// Adds one entry pairing the purchase's own serial with the chosen friend's uin.
		req.addRequest(productInfo.getSerial(), uin);
		return req;
	}

	@Override
	protected void _initContent(boolean isInit, int initTag) {

	}

	@Override
	protected void configureFrameView() {
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = getContext().getString(LabelStringIds.label_title_pay_for_another);
		mRightBtnEnable = true;
		mRightBtnTxt = getContext().getString(LabelStringIds.label_submit);
		mRightAction = new QueryClickListener(this);
		mIsBottomBarEnable = false;
		mIsContentScroll = false;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		View content = inflater.inflate(LayoutIds.layout_pay_another_request, null);
		return content;
	}

	@Override
	protected void initView(View content) {
		// Looks the input up through this content's findViewById rather than through the content
		// argument passed in.
		inputView = (EditText) findViewById(ViewIds.view_input_text);
		inputView.setHint(LabelStringIds.label_input_hint);
		inputView.setMinLines(4);
	}

}
