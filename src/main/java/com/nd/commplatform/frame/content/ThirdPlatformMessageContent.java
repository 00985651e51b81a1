/*
 * Lets the user write a message of up to 300 characters to a third-party platform user. launch
 * puts the user info and the platform under params key 109 and navigates to page 116. On view
 * recreation the page reads and discards them, titles itself with the platform name, and requests
 * a resource page URL through ResPageCallback while showing the loading state. The title bar's
 * right button runs InviteSubmitClickListener.
 */
package com.nd.commplatform.frame.content;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.entry.ThirdPlatformUserInfo;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class ThirdPlatformMessageContent extends NdFrameInnerContent {
    EditText contentEdit;
    NdCallbackListener loadCallback;

    ThirdPlatformUserInfo userInfo;
    NdThirdPartyPlatform thirdPlatform;

    public static void launch(ThirdPlatformUserInfo userInfo, NdThirdPartyPlatform tp) {
        ContentParams cp = new ContentParams(109);
        cp.putValue("thirdPlatformUserInfoList", userInfo);
        cp.putValue("ndThirdPartyPlatform", tp);
        FrameNavigator.navigate(116, cp);
    }

    public ThirdPlatformMessageContent(Context context) {
        super(context);
    }

    @Override
    protected View inflate(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(LayoutIds.thirdPlatformLayout, null);
    }

    @Override
    protected void initView(View convertView) {
        contentEdit = (EditText) findViewById(ViewIds.contentEditId);
        contentEdit.setHint(LabelStringIds.contentHint);
        // The length filter cuts typed or pasted text at 300 characters.
        contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
        contentEdit.setMinLines(8);
    }

    @Override
    protected void configureFrameView() {
        mTitleBarEnable = true;
        mLeftBtnEnable = true;
        mRightBtnEnable = true;
        mRightBtnTxt = getContext().getString(LabelStringIds.rightButtonText);
        mRightAction = new InviteSubmitClickListener(this);
        mIsBottomBarEnable = true;
        mIsContentScroll = false;
    }

    @Override
    protected void _initContent(boolean viewRecreated, int viewId) {
        if (viewRecreated) {
            loadPlatformData();
        }
    }

    private void loadPlatformData() {
        // Only the title depends on the params; the resource request below runs even when none
        // were cached.
        ContentParams cp = FrameNavigator.getCachedParams(109);
        if (cp != null) {
            userInfo = (ThirdPlatformUserInfo) cp.getValue("thirdPlatformUserInfoList");
            thirdPlatform = (NdThirdPartyPlatform) cp.getValue("ndThirdPartyPlatform");
            mTitle = getContext().getString(LabelStringIds.thirdPlatformTitle, thirdPlatform.getName());
            notifyTitleBarStatus();
        }
        // Removed after reading, so a later recreation does not reuse them.
        FrameNavigator.removeCachedParams(109);

        ResPageCallback deliver = new ResPageCallback(this);
        add(0, deliver);

        // The loading state is shown before the request so it covers the wait for ResPageCallback.
        notifyLoadStatus(true);
        PlatformFacade.getInstance().requestAppInResPageUrl(1, null, getContext(), deliver);
    }
}
