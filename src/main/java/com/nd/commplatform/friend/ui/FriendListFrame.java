/*
 * Shows the friend list in an NdFriendSectionPanel with a search box. The static openers cache two
 * button flags under params key 3014, and configureFrameView reads them to decide on the left
 * button and the right add-friend button. On first display the panel is initialised and a
 * FriendListCallback is added as a profile listener. The search box stays disabled from
 * beforeSorted until afterSorted. When the frame goes invisible the panel is destroyed, and with
 * flag 1 the listener is removed as well.
 */
package com.nd.commplatform.friend.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.BackgroundResources;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.friend.NdFriendSectionPanel;
import com.nd.commplatform.friend.NdFriendSectionPanel.OnSortedItem;
import com.nd.commplatform.update.Profile;
import com.nd.commplatform.update.ProfileListener;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdFrameInnerContent.OnInvisibleListener;

public class FriendListFrame extends NdFrameInnerContent implements
		OnSortedItem, OnInvisibleListener {

	/**
	 * KEY_FLAG_1 carries whether the right add-friend button is shown, and KEY_FLAG_2 whether the
	 * left button is.
	 */
	private static final String KEY_FLAG_2 = "key-2";
	private static final String KEY_FLAG_1 = "key-1";

	EditText searchEdit;
	NdFriendSectionPanel sectionPanel;

	private ProfileListener friendListListener;

	public static void openFriendList(boolean hasLeftBtn, boolean hasRightBtn) {
		ContentParams params = new ContentParams(3014);
		params.putValue(KEY_FLAG_1, hasRightBtn);
		params.putValue(KEY_FLAG_2, hasLeftBtn);
		FrameNavigator.openContent(2, params);
	}

	/**
	 * Selector mode turns the right button on and the left button off, and starts the frame in the
	 * given context.
	 */
	public static void openFriendSelector(Context context) {
		ContentParams params = new ContentParams(3014);
		params.putValue(KEY_FLAG_1, true);
		params.putValue(KEY_FLAG_2, false);
		FrameNavigator.startFrame(context, 1, 2, params);
	}

	/**
	 * Defaults to true when no params or no value are cached, and removes the params only when
	 * asked.
	 */
	private boolean consumeFlag1(boolean removeParams) {
		boolean have = true;
		ContentParams params = FrameNavigator
				.getCachedParams(3014);
		if (params != null) {
			Boolean b = (Boolean) params.getValue(KEY_FLAG_1);
			if (b != null) {
				have = b.booleanValue();
			}
			if (removeParams) {
				FrameNavigator
						.removeCachedParams(3014);
			}
		}
		return have;
	}

	/**
	 * Defaults to false when no params or no value are cached.
	 */
	private boolean consumeFlag2(boolean removeParams) {
		boolean have = false;
		ContentParams params = FrameNavigator
				.getCachedParams(3014);
		if (params != null) {
			Boolean b = (Boolean) params.getValue(KEY_FLAG_2);
			if (b != null) {
				have = b.booleanValue();
			}
			if (removeParams) {
				FrameNavigator
						.removeCachedParams(3014);
			}
		}
		return have;
	}

	public FriendListFrame(Context context) {
		super(context);
	}

	public FriendListFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	final void applyFriends(Profile[] profiles) {
		sectionPanel.updateFriendList(profiles);
	}

	@Override
	protected void initView(View contentView) {
		searchEdit = (EditText) contentView.findViewById(ViewIds.search_edit);
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));

		sectionPanel = (NdFriendSectionPanel) findViewById(ViewIds.friend_section_panel);
		sectionPanel.setOnChoiceListItem(new FriendChoiceListener(this));

		setBackgroundResource(BackgroundResources.friend_list_background);
	}

	@Override
	protected void configureFrameView() {
		// Order matters: the first read keeps the params and the second removes them. Swapping the
		// calls would drop the cache before the right-button flag is read, and that flag would
		// fall back to its default of true.
		boolean hasRightButton = consumeFlag1(false);
		boolean hasLeftButton = consumeFlag2(true);
		Context ctx = super.getContext();
		mTitleBarEnable = true;
		mLeftBtnEnable = hasLeftButton;
		mTitle = ctx.getString(LabelStringIds.friend_list_title);
		if (hasRightButton) {
			mRightBtnEnable = true;
			mRightBtnTxt = ctx.getString(LabelStringIds.add_friend);
			mRightAction = new OpenAddFriendClickListener(this);
		} else {
			mRightBtnEnable = false;
		}

		mIsBottomBarEnable = true;
		mIsContentScroll = false;
	}

	@Override
	protected void _initContent(boolean firstTime, int lastFrameId) {
		if (firstTime) {
			// Disabled until the panel finishes sorting and calls afterSorted.
			searchEdit.setEnabled(false);
			sectionPanel.init();

			friendListListener = new FriendListCallback(this);
			sectionPanel.setOnSortedItem(this);
			// Registered once, on first display; onInvisible removes it only for flag 1.
			PlatformFacade.getInstance().addProfileListener(friendListListener);

			this.setOnInvisibleListener(this);
		}

		// Runs on every display, so the search field is unfocused and the keyboard hidden each
		// time the frame appears.
		searchEdit.clearFocus();
		FrameNavigator.hideKeyboard();
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.friend_list, null, false);
	}

	@Override
	public void afterSorted() {
		searchEdit.setEnabled(true);
	}

	@Override
	public void beforeSorted() {
		searchEdit.setEnabled(false);
	}

	@Override
	public void onInvisible(int invisibleFlag) {
		// The listener is removed only for flag 1, while the panel is destroyed for any invisible
		// flag.
		if (friendListListener != null && 1 == invisibleFlag) {
			PlatformFacade.getInstance().removeProfileListener(friendListListener);
		}
		if (sectionPanel != null) {
			sectionPanel.destroy();
		}
	}
}
