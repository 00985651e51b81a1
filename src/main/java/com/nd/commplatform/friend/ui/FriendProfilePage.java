/*
 * Shows another user's profile in the frame system, reusing MyInfoPage's layout with its
 * own-profile controls hidden. broadcastUin or sendUin cache the uin under params 3006 and
 * UIN_KEY. When content is initialised empty, restoreHostUin reads and removes that cache.
 * refreshIfUinSet then points the achievement and leaderboard holders at the uin, starts module
 * switch loading and requests the user's info through UserInfoCallback2.
 */
package com.nd.commplatform.friend.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.nd.commplatform.PayProcessHelper;
import com.nd.commplatform.resource.LabelStringIds;
import com.nd.commplatform.resource.LayoutIds;
import com.nd.commplatform.resource.ViewIds;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.entry.NdUserInfo;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.frame.content.MyInfoPage;

public class FriendProfilePage extends MyInfoPage {
	
	/**
	 * This is the key under which the viewed uin is stored in content params 3006.
	 */
	public static final String UIN_KEY = "Uin";
	
	private String title;
	
	private View addButton;	
	
	@Override
	protected void configureFrameView() {		
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = title;
		mRightBtnEnable = true;
		mRightBtnTxt = getContext().getString(LabelStringIds.RIGHT_BUTTON_TEXT);
		mRightAction = new ActionClickListener(this);
		mIsBottomBarEnable = true;
		mIsContentScroll = true;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.FRIEND_PROFILE, null);
	}

	@Override
	protected void initView(View view) {		
		// The superclass initView runs first, so the inherited views used below are already bound.
		super.initView(view);
		
		addButton = findViewById(ViewIds.ADD_BUTTON);
		addButton.setOnClickListener(new ProfileClickListener(this));	
		
		signButton.setVisibility(View.GONE);
		badgeIcon.setVisibility(View.GONE);
		
		// Own-profile controls are switched off: the edit click is removed, the sign, badge and
		// action views are hidden, and the empty view replaces the content view.
		editView.setOnClickListener(null);
		emptyView.setVisibility(View.VISIBLE);
		contentView.setVisibility(View.GONE);
		actionButton.setVisibility(View.GONE);
		sectionView.setOnClickListener(new ChatClickListener(this));
		emptyView.setOnClickListener(new DetailClickListener2(this));
		
		emotionView.setHint(LabelStringIds.INPUT_HINT);
		nickNameView.setHint(LabelStringIds.INPUT_HINT);
	}

	@Override
	protected void _initContent(boolean empty, int pendingCount) {		
		// Only an empty initialisation reloads; any other call leaves the views as they are.
		if (empty) {
			restoreHostUin();
			refreshIfUinSet();			
		}
	}
	
	public FriendProfilePage(Context context) {
		super(context);
	}

	/**
	 * broadcastUin starts frame 3009 from a Context, while sendUin shows content 3009 in the
	 * current frame. Both cache the uin under params 3006 first.
	 */
	public static void broadcastUin(String hostUin, Context context) {
		final ContentParams contentParams = new ContentParams(3006);
		contentParams.putValue(UIN_KEY, hostUin);
		FrameNavigator.startFrame(context, 1, 3009, contentParams);
	}
	
	public static void sendUin(String hostUin) {
		final ContentParams contentParams = new ContentParams(3006);
		contentParams.putValue(UIN_KEY, hostUin);
		FrameNavigator.showContent(3009, contentParams);
	}
	
	/**
	 * hostUin stays null until restoreHostUin finds cached params, and refreshIfUinSet does
	 * nothing while it is null.
	 */
	String hostUin;		
	NdUserInfo userInfo;
	
	private void refreshIfUinSet() {		
		if (hostUin != null) {			
			bindHostUinViews();
			loadFriendInfo();
		}
	}
	
	private void bindHostUinViews() {
		achievementHolder.setHostUin(hostUin);
		achievementHolder.enable(true);		
		
		leaderboardHolder.setHostUin(hostUin);
		leaderboardHolder.enable(true);
		
		// Module switch loading starts only after both holders are enabled, and its result goes to
		// ModuleSwitchCallback2.
		PayProcessHelper.getInstance().loadModuleSwitches(getContext(), new ModuleSwitchCallback2(this));
	}
	
	private void loadFriendInfo() {		
		final PlatformFacade pf = PlatformFacade.getInstance();
		final UserInfoCallback2 listener = new UserInfoCallback2(this);
		// The listener is registered through add and loading is shown before the request starts,
		// the same order the other callers here use.
		add(listener);
		notifyLoadStatus(true);
		pf.getUserInfo(hostUin, 
				5, getContext(), listener);		
	}
	
		
	final void refreshEmotion() {
		// userInfo must already be set, or this throws NullPointerException.
		emotionView.setText(userInfo.getEmotion());
	}
	
	private void restoreHostUin() {
		final ContentParams contentParams = FrameNavigator.getParams(3006);
		if (contentParams != null)
			hostUin = (String) contentParams.getValue(UIN_KEY);
		// The cache is removed whether or not it was found, so a later empty init without new
		// params keeps the previous hostUin.
		FrameNavigator.removeCachedParams(3006);
	}
}
