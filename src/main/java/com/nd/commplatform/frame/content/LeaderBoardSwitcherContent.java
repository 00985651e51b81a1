/*
 * Hosts a leaderboard page that switches one container between a friends-scope list and a
 * global-scope list for a single leaderboard id. launch and launchWithContext put the id and a uin
 * under ContentParams key 3002. launch navigates inside the frame, while launchWithContext starts
 * frame 109 from a context. On view recreation _initContent reads and discards those params, hides
 * one button when the uin belongs to someone else, and checks the first radio, which fires the
 * ModeCheckedListener set in initView. Each list view is inflated and starts loading only when
 * first shown, and is reused afterwards.
 */
package com.nd.commplatform.frame.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdLeaderBoardAll2Friend;

public class LeaderBoardSwitcherContent extends NdFrameInnerContent {

	private static final String TAG = "NdLeaderBoardSwitcherView";

	/**
	 * Both keys are built from TAG, so the launch methods and readArguments must use these
	 * constants for the values to match.
	 */
	public static final String KEY_UIN = TAG + "_Uin";
	public static final String KEY_LEADERBOARD_ID = TAG + "_LeaderboardId";

	public static void launchWithContext(Context context, String leaderBoardId, String uin)
	{
		ContentParams cp = new ContentParams(3002);
		cp.putValue(KEY_LEADERBOARD_ID, leaderBoardId);
		cp.putValue(KEY_UIN, uin);
		FrameNavigator.startFrame(context, -1, 109, cp);
	}

	public static void launch(String leaderBoardId, String uin) {
		ContentParams cp = new ContentParams(3002);
		cp.putValue(KEY_LEADERBOARD_ID, leaderBoardId);
		cp.putValue(KEY_UIN, uin);
		FrameNavigator.navigate(109, cp);
	}

	public LeaderBoardSwitcherContent(Context context) {
		super(context);
	}

	public LeaderBoardSwitcherContent(Context context,
			AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	private Button shareButton;
	private Button ownScopeButton;
	private RelativeLayout listContainer;
	RadioButton firstRadio;
	RadioButton secondRadio;
	private RadioGroup scopeGroup;

	@Override
	protected void initView(View convertView) {
		shareButton = (Button) convertView
				.findViewById(ViewIds.shareButtonId);
		shareButton.setOnClickListener(new ShowFriendsClickListener(this));

		ownScopeButton = (Button) convertView
				.findViewById(ViewIds.ownScopeButtonId);
		ownScopeButton.setOnClickListener(new ShareClickListener(this));

		listContainer = (RelativeLayout) convertView
				.findViewById(ViewIds.listContainerId);

		firstRadio = (RadioButton) convertView.findViewById(ViewIds.firstRadioId);
		secondRadio = (RadioButton) convertView.findViewById(ViewIds.secondRadioId);

		scopeGroup = (RadioGroup) convertView.findViewById(ViewIds.scopeGroupId);
		// The listener must be in place before _initContent checks firstRadio, because that check
		// is what triggers the first list selection.
		scopeGroup.setOnCheckedChangeListener(new ModeCheckedListener(this));
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.leaderBoardSwitcherLayout, null);
	};

	private NdLeaderBoardAll2Friend friendsBoard;
	private NdLeaderBoardAll2Friend globalBoard;
	/**
	 * Package-visible and set only from the cached params; while it is null, both show methods
	 * return without touching the container.
	 */
	String leaderBoardId;
	private String uin;

	/**
	 * Removes whatever list is shown, then adds the friends list. The list is created with user
	 * scope 1 and starts loading only the first time; later calls reuse the same view and its
	 * loaded data.
	 */
	final void showFriendsBoard() {
		if (leaderBoardId == null) {
			return;
		}
		// Clearing first keeps at most one list in the container, and it detaches a cached list so
		// that adding it again does not fail on a view that already has a parent.
		listContainer.removeAllViews();

		if (friendsBoard == null) {
			Context context = super.getContext();
			LayoutInflater layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			friendsBoard = (NdLeaderBoardAll2Friend) layoutInflater
					.inflate(LayoutIds.leaderBoardListLayout, null);
			friendsBoard.setContainer(this);
			friendsBoard.setLeaderBoardId(leaderBoardId);
			friendsBoard.setUin(uin);
			friendsBoard.setUserScope(1);
			friendsBoard.startToFillData();
		}

		listContainer.addView(friendsBoard);
	}

	/**
	 * Works like showFriendsBoard but uses user scope 0 and its own cached view, so switching back
	 * and forth keeps each list's data.
	 */
	final void showGlobalBoard() {
		if (leaderBoardId == null) {
			return;
		}
		listContainer.removeAllViews();

		if (globalBoard == null) {
			Context context = super.getContext();
			LayoutInflater layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			globalBoard = (NdLeaderBoardAll2Friend) layoutInflater
					.inflate(LayoutIds.leaderBoardListLayout, null);
			globalBoard.setContainer(this);
			globalBoard.setLeaderBoardId(leaderBoardId);
			globalBoard.setUin(uin);
			globalBoard.setUserScope(0);
			globalBoard.startToFillData();
		}

		listContainer.addView(globalBoard);
	}

	private void readArguments() {
		ContentParams cp = FrameNavigator.getCachedParams(3002);
		if (cp != null) {
			leaderBoardId = (String) cp.getValue(KEY_LEADERBOARD_ID);
			uin = (String) cp.getValue(KEY_UIN);
		}
		// Removed even when absent, so a later recreation keeps the id and uin already read.
		FrameNavigator.removeCachedParams(3002);
	}

	@Override
	protected void configureFrameView() {
		mTitleBarEnable = false;
		mLeftBtnEnable = false;
		mRightBtnEnable = false;
		mRightBtnTxt = null;
		mRightAction = null;
		mIsBottomBarEnable = true;
		mIsContentScroll = false;
	}

	@Override
	protected void _initContent(boolean viewRecreated, int viewId) {
		if (viewRecreated) {
			readArguments();
			// Hidden only when a uin was given and differs from the current user; a null uin keeps
			// the button visible.
			if (uin != null && !uin.equals(PlatformFacade.getInstance().getUin())) {
				ownScopeButton.setVisibility(View.GONE);
			}
			// Checking the first radio on each recreation fires the group listener, which picks
			// the initial list.
			firstRadio.setChecked(true);
		}
	}
}
