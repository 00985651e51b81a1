/*
 * Shows two option buttons on a screen with a title bar and no right button. initView sends clicks
 * from both buttons to one ShortcutClickListener built with this content. _initContent does
 * nothing, so the screen loads no data. The button fields are protected, so code in the same
 * package can compare a clicked view against them.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.nd.commplatform.res.Res.LabelStringIds;
import com.nd.commplatform.res.Res.LayoutIds;
import com.nd.commplatform.res.Res.ViewIds;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class OptionPairContent extends NdFrameInnerContent {
    protected View secondButton;
    protected View firstButton;

    @Override
    protected void initView(View contentView) {
        // Both buttons share this single listener, so one handler receives clicks from either
        // button.
        ShortcutClickListener listener = new ShortcutClickListener(this);
        firstButton = contentView.findViewById(ViewIds.option_first);
        firstButton.setOnClickListener(listener);
        secondButton = contentView.findViewById(ViewIds.option_second);
        secondButton.setOnClickListener(listener);
    }

    @Override
    protected View inflate(LayoutInflater inflater) {
        return inflater.inflate(LayoutIds.option_pair_content, null);
    }

    @Override
    protected void _initContent(boolean isCreate, int flags) {
    }

    @Override
    protected void configureFrameView() {
        mTitleBarEnable = true;
        mLeftBtnEnable = true;
        mTitle = getContext().getString(LabelStringIds.option_pair_title);

        // With the right button disabled, its text and action are cleared to null.
        mRightBtnEnable = false;
        mRightBtnTxt = null;
        mRightAction = null;

        mIsBottomBarEnable = false;
        mIsContentScroll = true;
    }

    public OptionPairContent(Context context) {
        super(context);
    }

}
