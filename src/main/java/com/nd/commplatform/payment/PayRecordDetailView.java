/*
 * Shows the details of one payment record on a scrolling screen with a title bar and a back
 * button. The record arrives through the navigator's cached params under id 1001 and key "record".
 * initView must find the six text views before _initContent runs with loadData true; otherwise the
 * setText calls would fail on null fields.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.entry.NdPayRecord;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.text.DecimalFormat;

public class PayRecordDetailView extends NdFrameInnerContent {

    protected TextView appNameText;
    protected TextView timeText;
    protected TextView serialText;
    protected TextView countText;
    protected TextView beanText;
    protected TextView productNameText;

    public PayRecordDetailView(Context context) {
        super(context);
    }

    @Override
    protected void configureFrameView() {
        mTitleBarEnable = true;
        mLeftBtnEnable = true;
        mTitle = getContext()
                .getString(LabelStringIds.PAY_DETAIL_TITLE);
        mRightBtnEnable = false;
        mRightBtnTxt = null;
        mRightAction = null;
        mIsBottomBarEnable = false;// 底部操作区域不可见
        mIsContentScroll = true;
    }

    @Override
    protected void _initContent(boolean loadData, int loadPosition) {
        // Without loadData, the fields keep whatever text they already show.
        if (loadData) {
            ContentParams params = FrameNavigator
                    .getCachedParams(1001);

            // If the params set or the record is missing, every field is left unchanged and the
            // cached params stay in place.
            if (null != params) {
                NdPayRecord record = (NdPayRecord) params
                        .removeValue("record");
                if (null != record) {
                    // Prices always get two decimals: 12.5 is shown as "12.50" and 3 as "3.00".
                    DecimalFormat priceFormat = new DecimalFormat("0.00");

                    serialText.setText(record.getSerial());
                    timeText.setText(record.getTime());
                    appNameText.setText(record.getAppName());
                    productNameText.setText(record.getProductName());
                    // Concatenation turns the count into text, so 3 becomes "3". A bare int passed
                    // to setText would be read as a resource id.
                    countText.setText("" + record.getCount());
                    beanText.setText(priceFormat.format(record.getPay91Bean()));
                    // The cached params are dropped only after a record has been shown.
                    FrameNavigator
                            .removeCachedParams(1001);
                }
            }
        }
    }

    @Override
    protected View inflate(LayoutInflater inflater) {
        return inflater.inflate(LayoutIds.PAY_DETAIL_LAYOUT, null);
    }

    @Override
    protected void initView(View contentView) {
        // These fields stay null until this lookup runs on the inflated layout.
        serialText = (TextView) contentView
                .findViewById(ViewIds.SERIAL_TEXT);
        timeText = (TextView) contentView
                .findViewById(ViewIds.TIME_TEXT);
        appNameText = (TextView) contentView
                .findViewById(ViewIds.APP_NAME_TEXT);
        productNameText = (TextView) contentView
                .findViewById(ViewIds.PRODUCT_NAME_TEXT);
        countText = (TextView) contentView
                .findViewById(ViewIds.COUNT_TEXT);
        beanText = (TextView) contentView
                .findViewById(ViewIds.BEAN_TEXT);
    }

}
