/*
 * Shows a paged list of the friends of one given user. sendFriendSearch caches that user's uin and
 * display name under tag 3004 and switches content by passing 112. On the first data init the view
 * consumes those params and sets the title, formatted with the name when one is present. It then
 * initializes the PagedListController and starts it only when a uin arrived. Each page is fetched
 * with getFriendsOfFriend for that uin, the ListCallbacks methods build striped rows, bind them
 * and update the empty view and footer, and tapping a row opens the friend's profile.
 */
package com.nd.commplatform.friend.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.listitem.BaseUserHolder;
import com.nd.commplatform.listitem.ItemHolder;
import com.nd.commplatform.listitem.ListCallbacks;
import com.nd.commplatform.listitem.PageListDataSource;
import com.nd.commplatform.listitem.PagedListController;
import com.nd.commplatform.res.BackgroundResources;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.entry.NdFriendUserInfo;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdListBlankView;
import com.nd.commplatform.widget.NdListViewFooter;
import com.nd.commplatform.widget.NdUserListItem;

import java.util.List;

public class FriendListView extends NdFrameInnerContent
		implements ListCallbacks {

	/**
	 * sendFriendSearch writes the uin under this key and readSearchArgs reads it back; the two
	 * must agree.
	 */
	public static final String UIN_KEY = "Uin";
	public static final String NAME_KEY = "Name";
	private String friendName;
	private ListView listView;
	PagedListController pageLoader = new PagedListController();
	private PageListDataSource pageConfig = new PageListDataSource();
	/**
	 * Uin whose friends are listed. It stays null when no params arrive, and then paging never
	 * starts.
	 */
	private String hostUin;

	public FriendListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FriendListView(Context context) {
		super(context);
	}

	public static void sendFriendSearch(String uin, String name) {
		ContentParams params = new ContentParams(3004);
		params.putValue(UIN_KEY, uin);
		params.putValue(NAME_KEY, name);
		FrameNavigator.switchContent(112, params);
	}

	/**
	 * Overwrites each friend's nickname in place with resolveNickName for its uin and current
	 * nickname, and returns the same object. A null page list or inner list passes through
	 * unchanged. An element that is not an NdFriendUserInfo throws ClassCastException.
	 */
	final NdPageList fillNickNames(NdPageList friends) {

		if (friends != null) {
			List<?> items = friends.getList();
			if (items != null) {
				for (int i = 0; i < items.size(); i++) {
					NdFriendUserInfo user = (NdFriendUserInfo) items
							.get(i);
					user.getBaseUserInfo().setNickName(
							PlatformMapBuilder.resolveNickName(user.getBaseUserInfo()
									.getUin(), user.getBaseUserInfo()
									.getNickName()));
				}
			}
		}

		return friends;
	}

	/**
	 * The params are removed even when they were absent. When a name is present,
	 * friendListOfUserTitle is used as a String.format pattern with the name as its argument.
	 * Otherwise the plain friendListTitle is used. notifyTitleBarStatus is needed because
	 * configureFrameView has already set a default title.
	 */
	private void readSearchArgs() {
		ContentParams params = FrameNavigator
				.getCachedParams(3004);
		if (params != null) {
			hostUin = (String) params.getValue(UIN_KEY);
			friendName = (String) params.getValue(NAME_KEY);
		}
		FrameNavigator.removeCachedParams(3004);

		if (friendName != null) {
			mTitle = super.getContext().getString(LabelStringIds.friendListOfUserTitle);
			mTitle = String.format(mTitle, friendName);
		} else {
			mTitle = super.getContext().getString(LabelStringIds.friendListTitle);
		}
		notifyTitleBarStatus();
	}
	
	/**
	 * applyStripe runs before binding, just as it does in onItemDataLoading, so a row keeps its
	 * striping both while empty and once filled.
	 */
	public void bindItemHolder(ItemHolder holder, NdFriendUserInfo user) {
		BaseUserHolder userHolder = (BaseUserHolder) holder;
		userHolder.applyStripe();
		userHolder.bindChecked(user);
	}
	
	public void openItemProfile(NdFriendUserInfo friend, ItemHolder holder) {
		ProfileNavigator.openUserProfile(friend.getBaseUserInfo()
				.getUin());
	}

	/**
	 * readSearchArgs must run before the start check, because that check depends on hostUin.
	 */
	@Override
	protected void _initContent(boolean initData, int errorCode) {
		if (!initData) {
			return;
		}

		readSearchArgs();

		pageLoader.init(super.getContext(), listView, this, pageConfig);
		if (hostUin != null) {
			pageLoader.start();
		}
	}

	@Override
	protected void configureFrameView() {
		Context context = super.getContext();
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		// This is only the default title; readSearchArgs replaces it once the params are read.
		mTitle = context.getString(LabelStringIds.friendListTitle);
		mRightBtnEnable = false;
		mRightBtnTxt = null;
		mRightAction = null;
		mIsBottomBarEnable = true;
		mIsContentScroll = false;
	}

	@Override
	public View getItemView(LayoutInflater inflater) {
		// No background is set on the row here; its look comes from applyStripe in the holder
		// callbacks.
		return (NdUserListItem) inflater.inflate(LayoutIds.userListItem,
				null);
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		listView = (ListView) inflater.inflate(LayoutIds.listView,
				null, false);
		return listView;
	}

	@Override
	public ItemHolder initItemHolder(View view) {
		BaseUserHolder userHolder = new BaseUserHolder(
				(NdUserListItem) view, new FriendListItem(this));
		return userHolder;
	}

	@Override
	protected void initView(View contentView) {
	}

	@Override
	public void onClickItem(Object item, ItemHolder holder) {
		openItemProfile((NdFriendUserInfo) item, holder);
	}

	/**
	 * The holder is striped and then cleared while its item is still loading.
	 */
	@Override
	public void onItemDataLoading(ItemHolder holder) {
		BaseUserHolder userHolder = (BaseUserHolder) holder;
		userHolder.applyStripe();
		userHolder.clear();
	}

	@Override
	public void onItemDataReady(ItemHolder holder, Object item) {
		bindItemHolder(holder, (NdFriendUserInfo) item);
	}

	/**
	 * The loading hint shows the friendListLoading resource.
	 */
	@Override
	public void onLoading(View emptyView) {
		((NdListBlankView) emptyView)
				.setLoadingDefaultHint(BackgroundResources.friendListLoading);
	}

	@Override
	public void onNoData(View emptyView, int count) {
		((NdListBlankView) emptyView)
				.setNoDataHint(LabelStringIds.friendListEmpty);
	}

	@Override
	public View onPrepareEmptyView(LayoutInflater inflater) {
		NdListBlankView emptyView = (NdListBlankView) inflater.inflate(
				LayoutIds.listBlankView, null);
		return emptyView;
	}

	@Override
	public View onPrepareFooterView(LayoutInflater inflater) {
		NdListViewFooter footerView = (NdListViewFooter) inflater
				.inflate(LayoutIds.listViewFooter, null);
		return footerView;
	}

	/**
	 * The busy state tracks only whether a request is in flight.
	 */
	@Override
	public void onUpdateFooterView(View footerView, int loadedItems,
			int availableItems, boolean requesting) {
		((NdListViewFooter) footerView).setBusy(requesting);
	}

	/**
	 * The zero-based pageIndex is sent as index + 1, so the first page goes out as 1. The callback
	 * is passed to add before getFriendsOfFriend is called for hostUin.
	 */
	@Override
	public void requestPage(int pageIndex) {
		PlatformFacade facade = PlatformFacade.getInstance();
		FriendPageCallback callback = new FriendPageCallback(this);
		add(callback);
		NdPagination pagination = new NdPagination();
		pagination.setPageIndex(pageIndex + 1);
		pagination.setPageSize(pageConfig.getPageSize());
		facade.getFriendsOfFriend(hostUin, pagination,
				super.getContext(), callback);
	}
}
