/*
 * Shows the signed-in account, an auto-login checkbox and an area for binding a third-party
 * platform. _initContent syncs the checkbox with PlatformFacade. It then either redraws from the
 * platforms list, when both platforms and cachedPlatforms are set, or requests a refresh with a
 * BindingListCallback. updatePlatforms hides the platform area when there are no entries, names
 * the platform and requests its icon when there is exactly one, and shows a general hint when
 * there are several. Clicks on the checkbox, the check area, the platform area and the tip area
 * all go to one AccountBindingClickListener.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.DeviceInfo;
import com.nd.commplatform.res.DrawableRes;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.util.List;

public class ThirdPartyPlatformView extends NdFrameInnerContent {

    /**
     * Task ids for the refresh, platform-info and icon requests; each is paired with its callback
     * through add.
     */
    private final static int TASK_PLATFORM_LIST = 1;
    private final static int TASK_PLATFORM_INFO = 2;
    private final static int TASK_PLATFORM_CHECK = 3;

    protected TextView accountText;
    protected CheckBox rememberCheckBox;
    protected View platformLayout;
    protected View tipLayout;
    ImageView platformIcon;
    private TextView hintText;
    protected View checkLayout;
    /**
     * _initContent redraws from this list without any request only when it and cachedPlatforms are
     * both non-null.
     */
    List platforms;
    List cachedPlatforms;

    public ThirdPartyPlatformView(Context context) {
        super(context);
    }

    @Override
    protected void configureFrameView() {
        mTitleBarEnable = true;
        mLeftBtnEnable = true;
        mTitle = getContext().getString(LabelStringIds.PLATFORM_TITLE);
        mRightBtnEnable = false;
        mRightBtnTxt = null;
        mRightAction = null;
        mIsBottomBarEnable = false;// 底部操作区域不可见
        mIsContentScroll = true;
    }

    void updatePlatforms(List platforms) {
        // Null and empty lists are treated alike: the platform area is hidden.
        if (platforms == null || platforms.size() == 0) {
            platformLayout.setVisibility(View.GONE);
        } else {
            platformLayout.setVisibility(View.VISIBLE);
            // With exactly one platform, its name fills the hint format and its icon is requested.
            // With two or more, the hint is the fixed multi-platform text. Both cases set the same
            // icon first.
            if (1 == platforms.size()) {
                platformIcon.setImageResource(DrawableRes.PLATFORM_ICON);
                hintText.setText(getContext().getString(
                        LabelStringIds.PLATFORM_BIND_FORMAT,
                        ((NdThirdPartyPlatform) platforms.get(0)).getName()));
                checkPlatform((NdThirdPartyPlatform) platforms.get(0));
            } else {
                platformIcon.setImageResource(DrawableRes.PLATFORM_ICON);
                hintText.setText(LabelStringIds.PLATFORM_MULTIPLE_HINT);
            }
        }
    }

    private void loadPlatforms() {
        final BindingListCallback listCallback = new BindingListCallback(this);
        // Load status is switched off, the callback is registered, and the status is switched back
        // on before the request is sent; loadPlatformInfo follows the same order.
        notifyLoadStatus(false);
        add(TASK_PLATFORM_LIST, listCallback, true);
        notifyLoadStatus(true);
        PlatformFacade.getInstance().requestRefresh(
                this.getContext(), listCallback);
    }

    final void loadPlatformInfo() {
        ThirdPartyListCallback platformCallback = new ThirdPartyListCallback(
                this);
        notifyLoadStatus(false);
        add(TASK_PLATFORM_INFO, platformCallback, true);
        notifyLoadStatus(true);
        PlatformFacade.getInstance().getThirdPartyPlatformList(this.getContext(),
                platformCallback);
    }

    private void checkPlatform(NdThirdPartyPlatform platform) {
        BindingIconCallback iconCallback = new BindingIconCallback(this);
        add(TASK_PLATFORM_CHECK, iconCallback, true);
        // The icon is looked up by the platform's type and checksum, and the answer comes back
        // through the callback registered just above.
        PlatformFacade.getInstance().loadThirdPlatformImage(
                platform.getType(), platform.getCheckSum(), this.getContext(), iconCallback);
    }

    @Override
    protected void _initContent(boolean loadData, int loadPosition) {
        // This runs on every call, not only when loadData is true, so the box mirrors the stored
        // auto-login setting each time the content is set up.
        rememberCheckBox.setChecked(PlatformFacade.getInstance()
                .isAutoLoginConfigured(getContext()));

        if (loadData) {

            if (platforms != null && cachedPlatforms != null) {
                updatePlatforms(platforms);
            } else
                loadPlatforms();
        }

        String phoneNumber = DeviceInfo.getPhoneNumber(getContext());

        boolean isLoggedIn = PlatformFacade.getInstance().isLoggedIn();

        // 已登录或取不到号码时隐藏提示区域
        if (!isLoggedIn) {
            // isLoggedIn is reused as the hide flag: when the user is not logged in, it becomes
            // true for a null or empty number. So a logged-out user with a known number sees the
            // tip, and one without a number does not.
            isLoggedIn = phoneNumber == null || phoneNumber.length() == 0;
        }

        tipLayout
                .setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
    }

    @Override
    protected View inflate(LayoutInflater inflater) {
        return inflater.inflate(LayoutIds.PLATFORM_BIND_LAYOUT, null);
    }

    @Override
    protected void initView(View contentView) {
        // One listener instance serves all four clickable views below.
        AccountBindingClickListener clickListener = new AccountBindingClickListener(
                this);

        accountText = (TextView) contentView
                .findViewById(ViewIds.ACCOUNT_TEXT);
        rememberCheckBox = (CheckBox) contentView
                .findViewById(ViewIds.REMEMBER_CHECKBOX);
        rememberCheckBox.setOnClickListener(clickListener);

        checkLayout = contentView.findViewById(ViewIds.CHECK_LAYOUT);
        checkLayout
                .setOnClickListener(clickListener);

        platformLayout = contentView
                .findViewById(ViewIds.PLATFORM_LAYOUT);
        platformLayout
                .setOnClickListener(clickListener);
        platformIcon = (ImageView) contentView
                .findViewById(ViewIds.PLATFORM_ICON);
        hintText = (TextView) contentView.findViewById(ViewIds.HINT_TEXT);
        tipLayout = contentView.findViewById(ViewIds.TIP_LAYOUT);
        tipLayout.setOnClickListener(clickListener);
        // The account line is the PlatformFacade session id put into the account format string.
        accountText
                .setText(getContext().getString(
                        LabelStringIds.ACCOUNT_FORMAT, PlatformFacade
                                .getInstance().getSessionId()));
    }

}
