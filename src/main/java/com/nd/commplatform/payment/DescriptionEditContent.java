/*
 * Edits a text description on a screen whose right button is handled by a
 * PhoneVerifyClickListener. saveDescription caches the text under key 4007 and opens content 1105
 * with those params. configureFrameView calls loadDescription, which takes the text from that
 * cache and removes the entry. initView then copies the text into the input. The input is filled
 * only if configureFrameView has loaded the text before initView runs.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.res.Res.LabelStringIds;
import com.nd.commplatform.res.Res.LayoutIds;
import com.nd.commplatform.res.Res.ViewIds;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class DescriptionEditContent extends NdFrameInnerContent {
    private final static int DEFAULT_FLAG = 1;
    String description;
    public EditText descriptionInput;

    /**
     * The params use the same key 4007 that loadDescription reads, so the text reaches the screen
     * this call opens.
     */
    public static void saveDescription(Context context, String desc) {
        ContentParams params = new ContentParams(4007);
        params.putValue("desc", desc);
        FrameNavigator.openContent(context, -1, 1105, params);
    }

    private void loadDescription() {
        ContentParams params = FrameNavigator.getCachedParams(4007);
        // Without cached params the description stays null; the entry is removed once read, so a
        // later screen does not pick up the same text.
        if (params != null) {
            description = (String) params.getValue("desc");
            FrameNavigator.removeCachedParams(4007);
        }
    }

    @Override
    protected void _initContent(boolean isCreate, int flags) {

    }

    @Override
    protected void configureFrameView() {
        mTitleBarEnable = true;
        mLeftBtnEnable = true;
        mTitle = getContext().getString(LabelStringIds.edit_description_title);

        mRightBtnEnable = true;
        mRightBtnTxt = getContext().getString(LabelStringIds.edit_description_save);
        mRightAction = new PhoneVerifyClickListener(this);

        mIsBottomBarEnable = false;
        mIsContentScroll = true;

        loadDescription();
    }

    @Override
    protected void initView(View contentView) {
        descriptionInput = (EditText) contentView.findViewById(ViewIds.description_input);
        // Null means no text was passed, so the input keeps whatever the layout gives it.
        if (description != null) {
            descriptionInput.setText(description);
        }
    }

    @Override
    protected View inflate(LayoutInflater inflater) {
        return inflater.inflate(LayoutIds.edit_description_content, null);
    }

    public DescriptionEditContent(Context context) {
        super(context);
    }

}
