/*
 * Shows two text inputs under a title bar whose submit button is handled by a LoginClickListener
 * built with this content. initView only looks the inputs up, and _initContent does nothing, so
 * the fields start with whatever the layout gives them. The inputs are protected fields, so code
 * in the same package can reach them.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.nd.commplatform.res.Res.LabelStringIds;
import com.nd.commplatform.res.Res.LayoutIds;
import com.nd.commplatform.res.Res.ViewIds;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class InputPairContent extends NdFrameInnerContent {
    final static private int DEFAULT_FLAG = 1;
    protected EditText firstInput;
    protected EditText secondInput;

    @Override
    protected void initView(View contentView) {
        // Both lookups expect the layout to contain these ids; if a view is missing, the field
        // stays null.
        firstInput = (EditText) contentView.findViewById(ViewIds.input_first);
        secondInput = (EditText) contentView.findViewById(ViewIds.input_second);
    }

    @Override
    protected View inflate(LayoutInflater inflater) {
        return inflater.inflate(LayoutIds.input_pair_content, null);
    }

    @Override
    protected void _initContent(boolean isCreate, int flags) {
    }

    @Override
    protected void configureFrameView() {
        mTitleBarEnable = true;
        mLeftBtnEnable = true;
        mTitle = getContext().getString(LabelStringIds.input_pair_title);

        mRightBtnEnable = true;
        mRightBtnTxt = getContext().getString(LabelStringIds.input_pair_submit);
        mRightAction = new LoginClickListener(this);

        mIsBottomBarEnable = false;
        mIsContentScroll = true;
    }

    public InputPairContent(Context context) {
        super(context);
    }

}
