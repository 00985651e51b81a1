/*
 * Shows the screen for binding a third-party platform, with a submit button in the title bar that
 * is handled by a BindClickListener built with this content. initView looks up the two inputs and
 * a hint, and hides the hint. On the creating pass, _initContent reads the platform and its bound
 * list from the navigator params cached under key 4004. If those params exist, it rewrites the
 * hint and the title with the platform's name, then removes the cached entry so the params are
 * used only once. configureFrameView sets the generic title first, and updateTitleForPlatform may
 * replace it later.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.res.Res.LabelStringIds;
import com.nd.commplatform.res.Res.LayoutIds;
import com.nd.commplatform.res.Res.ViewIds;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.EditTextHelper;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.util.List;

public class BindPlatformContent extends NdFrameInnerContent {
    private final static int DEFAULT_FLAG = 1;
    protected EditText input;
    protected EditText secondInput;
    private TextView bindedHint;
    NdThirdPartyPlatform platform;
    List bindedPlatforms;

    public BindPlatformContent(Context context) {
        super(context);
    }

    /**
     * A null platform leaves the generic title from configureFrameView in place; otherwise the
     * formatted title replaces it and the title bar is told to refresh.
     */
    private void updateTitleForPlatform(NdThirdPartyPlatform platform) {
        if (platform != null) {
            mTitle = getContext().getString(LabelStringIds.bind_platform_title_format, platform.getName());
            notifyTitleBarStatus();
        }
    }

    @Override
    protected void _initContent(boolean isCreate, int flags) {
        // Only the creating pass reads the cached params; later passes leave the platform, hint
        // and title as they already are.
        if (isCreate) {
            ContentParams params = FrameNavigator
                    .getCachedParams(4004);
            if (params != null) {
                platform = (NdThirdPartyPlatform) params.getValue("platform");
                bindedPlatforms = (List) params.getValue("binded");
                // The hint becomes visible only after params arrive, since initView hid it; this
                // step needs the params to hold a non-null platform.
                bindedHint.setText(getContext().getString(LabelStringIds.bind_platform_hint_format,
                        platform.getName()));
                bindedHint.setVisibility(View.VISIBLE);
                updateTitleForPlatform(platform);
                // Once the entry is removed, a screen created later finds no params and keeps the
                // generic title and hidden hint.
                FrameNavigator.removeCachedParams(4004);
            }
        }
    }

    @Override
    protected void configureFrameView() {
        mTitleBarEnable = true;
        mLeftBtnEnable = true;
        mTitle = getContext().getString(LabelStringIds.bind_platform_title);

        mRightBtnEnable = true;
        mRightBtnTxt = getContext().getString(LabelStringIds.bind_platform_submit);
        mRightAction = new BindClickListener(this);

        mIsBottomBarEnable = false;
        mIsContentScroll = true;
    }

    @Override
    protected void initView(View contentView) {
        input = (EditText) contentView.findViewById(ViewIds.bind_first_input);
        EditTextHelper.configureInput(input);
        secondInput = (EditText) contentView.findViewById(ViewIds.bind_second_input);
        bindedHint = (TextView) contentView.findViewById(ViewIds.bind_platform_hint);
        bindedHint.setVisibility(View.GONE);
    }

    @Override
    protected View inflate(LayoutInflater inflater) {
        return inflater.inflate(LayoutIds.bind_platform_content, null);
    }

    @Override
    public NdFrameInnerContent onConfigurationChanged(int orientation) {
        // The first input is reconfigured on each orientation change before the base class handles
        // it; the second input is left as it is.
        EditTextHelper.configureInput(input);
        return super.onConfigurationChanged(orientation);
    }

}
