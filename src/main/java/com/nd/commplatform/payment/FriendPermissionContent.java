/*
 * Lets the user choose one of three friend-add options, marking the choice by showing one of three
 * indicators. On the creating pass, _initContent hides all indicators and starts a facade request
 * with an AddFriendPermissionCallback added under flag 1. Clicks on the three buttons all go
 * through one PanelClickForwarder to onOptionClicked. That method shows the matching indicator,
 * adds a SearchAgeSexResponseHandler under flag 2 and sends the chosen permission value. The
 * visible indicator is the only record of the selection, and getSelectedIndicator reads it back.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.Res.LabelStringIds;
import com.nd.commplatform.res.Res.LayoutIds;
import com.nd.commplatform.res.Res.ViewIds;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdAddFriendPermission;
import com.nd.commplatform.entry.NdPermission;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class FriendPermissionContent extends NdFrameInnerContent {
    final static private int DEFAULT_FLAG = 1;
    final static private int SECOND_FLAG = 2;
    protected View allowAllButton;
    protected View verifyButton;
    protected View denyButton;
    protected View allowAllIndicator;
    protected View verifyIndicator;
    protected View denyIndicator;

    /**
     * Hides all three first, so at most one indicator is visible afterwards; a null indicator
     * leaves none shown.
     */
    final void updateIndicators(View indicator) {
        allowAllIndicator.setVisibility(View.GONE);
        verifyIndicator.setVisibility(View.GONE);
        denyIndicator.setVisibility(View.GONE);
        if (indicator != null) {
            indicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A view that is none of the three buttons maps to a null indicator, which clears every mark
     * and is then sent as value 1.
     */
    final void onOptionClicked(View clickedButton) {
        View indicator = null;
        if (clickedButton == allowAllButton) {
            indicator = allowAllIndicator;
        } else if (clickedButton == verifyButton) {
            indicator = verifyIndicator;
        } else if (clickedButton == denyButton) {
            indicator = denyIndicator;
        }
        updateIndicators(indicator);
        SearchAgeSexResponseHandler callback = new SearchAgeSexResponseHandler(this);
        // The callback is added to the content before the facade call that uses it, so it is
        // already registered when the request goes out.
        notifyLoadStatus(false);
        add(SECOND_FLAG, callback, true);
        notifyLoadStatus(true);

        // The value is read back from the indicators rather than from clickedButton, so it always
        // matches what updateIndicators just showed.
        View selectedIndicator = getSelectedIndicator();
        // anything but the first and the third option (including none) maps to 1
        int canAddFriend = selectedIndicator == allowAllIndicator ? 0 : 1;
        // Worked through: allow-all visible gives 0, deny visible gives 1 and is then changed to
        // 2, and verify visible or nothing visible gives 1.
        if (selectedIndicator == denyIndicator) {
            canAddFriend = 2;
        }
        NdPermission permission = new NdPermission();
        NdAddFriendPermission addFriendPermission = new NdAddFriendPermission();
        addFriendPermission.setCanAddFriend(canAddFriend);
        permission.setAddFriendPermission(addFriendPermission);
        PlatformFacade.getInstance().setFriendAddPermission(permission, getContext(), callback);
    }

    private void loadPermissionInfo() {
        AddFriendPermissionCallback callback = new AddFriendPermissionCallback(this);
        notifyLoadStatus(false);
        add(DEFAULT_FLAG, callback, true);
        notifyLoadStatus(true);
        // The request passes a null condition string; its response goes to the
        // AddFriendPermissionCallback added just above.
        PlatformFacade.getInstance().setFriendAddCondition((String) null, getContext(), (NdCallbackListener) callback);
    }

    /**
     * Checks the indicators in a fixed order and returns the first visible one, or null when all
     * three are hidden.
     */
    private View getSelectedIndicator() {
        if (allowAllIndicator.getVisibility() == View.VISIBLE)
            return allowAllIndicator;
        if (verifyIndicator.getVisibility() == View.VISIBLE)
            return verifyIndicator;
        if (denyIndicator.getVisibility() == View.VISIBLE)
            return denyIndicator;
        return null;
    }

    @Override
    protected void _initContent(boolean isCreate, int flags) {
        // The indicators are hidden on every pass, not only on creation, but the permission is
        // reloaded only when isCreate is true.
        allowAllIndicator.setVisibility(View.GONE);
        verifyIndicator.setVisibility(View.GONE);
        denyIndicator.setVisibility(View.GONE);
        if (isCreate) {
            loadPermissionInfo();
        }
    }

    @Override
    protected void configureFrameView() {
        mTitleBarEnable = true;
        mLeftBtnEnable = true;
        mTitle = getContext().getString(LabelStringIds.friend_permission_title);

        mRightBtnEnable = false;
        mRightBtnTxt = null;
        mRightAction = null;

        mIsBottomBarEnable = false;
        mIsContentScroll = true;
    }

    @Override
    protected void initView(View contentView) {
        // One forwarder serves all three buttons; onOptionClicked tells them apart by comparing
        // view identity.
        PanelClickForwarder listener = new PanelClickForwarder(this);
        allowAllButton = contentView.findViewById(ViewIds.permission_allow_all);
        allowAllButton.setOnClickListener(listener);
        verifyButton = contentView.findViewById(ViewIds.permission_verify);
        verifyButton.setOnClickListener(listener);
        denyButton = contentView.findViewById(ViewIds.permission_deny);
        denyButton.setOnClickListener(listener);
        allowAllIndicator = contentView.findViewById(ViewIds.permission_allow_all_indicator);
        verifyIndicator = contentView.findViewById(ViewIds.permission_verify_indicator);
        denyIndicator = contentView.findViewById(ViewIds.permission_deny_indicator);
    }

    @Override
    protected View inflate(LayoutInflater inflater) {
        return inflater.inflate(LayoutIds.friend_permission_content, null);
    }

    public FriendPermissionContent(Context context) {
        super(context);
    }

}
