/*
 * Detail page for one recharge record passed in through FrameNavigator params: it shows the
 * record's time, type and bean amount. initView binds the three text views that _initContent
 * fills, so it must run first.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.entry.NdReChargingRecord;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.text.DecimalFormat;

public class RechargeRecordContent extends NdFrameInnerContent {

	protected TextView recordTimeText, recordTypeText, recordAmountText;

	public RechargeRecordContent(Context context) {
		super(context);
	}

	@Override
	protected void _initContent(boolean needLoad, int index) {
		// The params under key 1002 must hold an NdReChargingRecord under "record". If the params
		// or the record are missing, the views stay unchanged and the cached params are kept; the
		// params are removed only after the views are filled.
		if (needLoad) {
			ContentParams params = FrameNavigator.getParams(1002);
			if (params != null) {
				NdReChargingRecord record = (NdReChargingRecord) params.getValue("record");
				if (record != null) {
					// Two fixed decimals, so 12.5 shows as "12.50" and 3 as "3.00".
					DecimalFormat df = new DecimalFormat("0.00");
					recordTimeText.setText(record.getTime());
					recordTypeText.setText(record.getType());
					recordAmountText.setText(df.format(record.getBeanAmount()));
					FrameNavigator.removeCachedParams(1002);
				}
			}
		}
	}

	@Override
	protected void configureFrameView() {
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = getContext().getString(
				LabelStringIds.rechargeRecordTitle);
		mRightBtnEnable = false;
		mRightBtnTxt = null;
		mRightAction = null;
		mIsBottomBarEnable = false;
		mIsContentScroll = true;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(
				LayoutIds.rechargeRecord, null);
	}

	@Override
	protected void initView(View parent) {
		recordTimeText = (TextView) parent.findViewById(ViewIds.recordTime);
		recordTypeText = (TextView) parent.findViewById(ViewIds.recordType);
		recordAmountText = (TextView) parent.findViewById(ViewIds.recordAmount);
	}
}
