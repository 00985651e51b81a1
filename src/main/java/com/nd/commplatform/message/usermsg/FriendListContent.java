/*
 * Friend list screen inside the platform frame. inflate creates the friend section panel, initView
 * wires item choice and the background, and the first _initContent initializes the panel,
 * registers a profile listener on PlatformFacade and installs this content as its own invisible
 * listener. updateFriendList forwards profile arrays to the panel. When the content becomes
 * invisible the panel is destroyed, and with flag 1 the profile listener is also removed.
 */
package com.nd.commplatform.message.usermsg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.BackgroundResources;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.friend.NdFriendSectionPanel;
import com.nd.commplatform.update.Profile;
import com.nd.commplatform.update.ProfileListener;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdFrameInnerContent.OnInvisibleListener;

public class FriendListContent extends NdFrameInnerContent
	implements NdFrameInnerContent.OnInvisibleListener{

	//好友列表面板
	private NdFriendSectionPanel friendPanel;
	private ProfileListener friendChangeListener;

	public FriendListContent(Context context) {
		super(context);
	}

	public FriendListContent(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	//=============================< onInvisibleListener
	@Override
	public void onInvisible(int flag) {
		// Only flag 1 unregisters the listener, while the panel is destroyed on every invisible
		// call whatever the flag.
		if (null != friendChangeListener) {
			if (1 == flag) {
				// 注销好友数据变更监听器
				PlatformFacade.getInstance().removeProfileListener(
						friendChangeListener);
			}
		}
		if (null != friendPanel) {
			friendPanel.destroy();
		}
	}

	@Override
	protected void _initContent(boolean isFirstLoad, int displayChangePolicy) {
		// Registration runs only on first load, so later loads add no second listener; friendPanel
		// is the view built by inflate, so that must have run first.
		if (isFirstLoad) {
			friendPanel.init();

			// 注册好友数据变更监听器
			friendChangeListener = new FriendArrayCallback(
					this);
			PlatformFacade.getInstance().addProfileListener(
					friendChangeListener);

			//第一次加载时设置InvisibleListener
			setOnInvisibleListener(this);
		}
	}

	@Override
	protected void configureFrameView() {
		Context context = super.getContext();
		// Title bar with a right button but no left button; the content area does not scroll.
		mTitleBarEnable = true;
		mLeftBtnEnable = false;
		mTitle = context.getString(LabelStringIds.FRIEND_LIST_TITLE);

		mRightBtnEnable = true;
		mRightBtnTxt = context.getString(LabelStringIds.RIGHT_BUTTON_TEXT);
		mRightAction = new NoOpClickListener(this);

		mIsBottomBarEnable = true;
		mIsContentScroll = false;
	}

	@Override
	protected View inflate(LayoutInflater layoutInflater) {
		// The panel is kept in a field because init, destroy, the choice listener and
		// updateFriendList all act on it later.
		friendPanel = (NdFriendSectionPanel) layoutInflater.inflate(
				LayoutIds.LAYOUT_FRIEND_SECTION, null);
		return friendPanel;
	}

	@Override
	protected void initView(View root) {
		friendPanel.setOnChoiceListItem(new ChoiceItemListener(this));
		setBackgroundResource(BackgroundResources.BACKGROUND_FRIEND_LIST);
	}

	public static void openFriendPage() {
		FrameNavigator.showContent(114, null);
	}

	/**
	 * Passes the array unchanged to the panel; friendPanel must already exist, so this only works
	 * after inflate.
	 */
	final void updateFriendList(Profile[] friendsProfle) {
		friendPanel.updateFriendList(friendsProfle);
	}
}
