/*
 * Shows the invite description screen and loads the list of third-party platforms. startInvite
 * puts a message and an app id into params cached under 116 and opens content 104, while
 * dismissInvite caches only the app id and shows 104. When this content comes to the front,
 * restoreState reads and then removes those params. loadAppList then requests the platform list
 * through PlatformFacade, with a ThirdPlatformListCallback registered through add. The appId field
 * starts as the facade's app id and changes only when the cached params hold an "app" value.
 */
package com.nd.commplatform.frame.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class InviteDescContent extends NdFrameInnerContent {
	private View inviteButton;
	LinearLayout appContainer;

	String inviteDesc;
	int appId = PlatformFacade.getInstance().getAppId();

	public InviteDescContent(Context context) {
		super(context);
	}

	public static void startInvite(Context context, String message, int appId) {
		ContentParams params = new ContentParams(116);
		params.putValue("inviteDesc", message);
		params.putValue("app", appId);
		FrameNavigator.openContent(context,
				-1, 104,
				params);
	}

	public static void dismissInvite(int appId) {
		ContentParams params = new ContentParams(116);
		params.putValue("app", appId);
		FrameNavigator.showContent(104, params);
	}

	private void loadAppList() {
		ThirdPlatformListCallback callback = new ThirdPlatformListCallback(this);
		add(callback);
		notifyLoadStatus(true);
		PlatformFacade.getInstance().getThirdPartyPlatformList(getContext(), callback);
	}

	private void restoreState() {
		ContentParams params = FrameNavigator
				.getCachedParams(116);
		if (null != params) {
			inviteDesc = (String) params.getValue("inviteDesc");

			Integer appId = (Integer) params.getValue("app");
			if (null != appId) {
				this.appId = appId;
			}
			// Removing the params means they are read once, so a later pass with nothing cached
			// leaves inviteDesc and appId as they were.
			FrameNavigator.removeCachedParams(116);
		}
	}

	@Override
	protected void _initContent(boolean isFrontContent, int param) {
		// Only a front-content call reloads state and the app list; other calls leave both
		// untouched.
		if (isFrontContent) {
			restoreState();
			loadAppList();
		}
	}

	@Override
	protected void configureFrameView() {
		super.mTitleBarEnable = true;
		super.mLeftBtnEnable = true;
		super.mTitle = getContext().getString(
				LabelStringIds.nd_invite_title);
		super.mRightBtnEnable = false;
		super.mIsBottomBarEnable = true;
		super.mIsContentScroll = true;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		View v = inflater.inflate(LayoutIds.nd_com_platform_invitedesc, null);
		return v;
	}

	@Override
	protected void initView(View v) {
		inviteButton = findViewById(ViewIds.nd_invite_desc_btn);
		inviteButton.setOnClickListener(new OpenEditorClickListener(this));

		appContainer = (LinearLayout) findViewById(ViewIds.nd_invite_desc_app_container);
	}
}
