/*
 * Shows a paged list of users returned by requestStrangers. It needs no incoming params: on the
 * first data init it initializes its PagedListController with the list view and itself and starts
 * paging at once. The controller calls requestPage for each page. The ListCallbacks methods
 * create, clear and bind rows, show the empty-view hint and the footer busy state, and tapping a
 * row opens that user's profile through ProfileNavigator.
 */
package com.nd.commplatform.friend.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.listitem.BaseUserHolder;
import com.nd.commplatform.listitem.ItemHolder;
import com.nd.commplatform.listitem.ListCallbacks;
import com.nd.commplatform.listitem.PageListDataSource;
import com.nd.commplatform.listitem.PagedListController;
import com.nd.commplatform.res.BackgroundResources;
import com.nd.commplatform.res.DrawableRes;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdStrangerUserInfo;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdListBlankView;
import com.nd.commplatform.widget.NdListViewFooter;
import com.nd.commplatform.widget.NdUserListItem;

import java.util.List;

public class StrangerListView extends NdFrameInnerContent
		implements ListCallbacks {

	/**
	 * Inert until _initContent calls init; after that it calls requestPage and the row callbacks
	 * here.
	 */
	PagedListController pageLoader = new PagedListController();
	private ListView listView;

	/**
	 * Its page size is sent with every request.
	 */
	private PageListDataSource pageConfig = new PageListDataSource();

	public StrangerListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StrangerListView(Context context) {
		super(context);
	}

	/**
	 * Replaces each user's nickname in place with resolveNickName for its uin and current
	 * nickname, and returns the same list. Null input or a null inner list passes through
	 * unchanged. A non-NdStrangerUserInfo element throws ClassCastException.
	 */
	final NdPageList fillNickNames(NdPageList strangers) {

		if (strangers != null) {
			List<?> items = strangers.getList();
			if (items != null) {
				for (int i = 0; i < items.size(); i++) {
					NdStrangerUserInfo user = (NdStrangerUserInfo) items
							.get(i);
					user.getBaseUserInfo().setNickName(
							PlatformMapBuilder.resolveNickName(user.getBaseUserInfo()
									.getUin(), user.getBaseUserInfo()
									.getNickName()));
				}
			}
		}

		return strangers;
	}

	/**
	 * Switches content by passing 3002 with null params, since this view reads no params.
	 */
	public static void openStrangerSearch() {
		FrameNavigator.switchContent(3002, null);
	}
	
	/**
	 * The holder must be the BaseUserHolder created by initItemHolder.
	 */
	public void bindItemHolder(ItemHolder holder,
			NdStrangerUserInfo stranger) {
		BaseUserHolder userHolder = (BaseUserHolder) holder;
		userHolder.bindChecked(stranger);
	}
	
	public void openItemProfile(NdStrangerUserInfo stranger,
			ItemHolder holder) {
		ProfileNavigator.openUserProfile(stranger.getBaseUserInfo()
				.getUin());
	}

	/**
	 * With data, paging starts unconditionally because no search argument is needed.
	 */
	@Override
	protected void _initContent(boolean initData, int errorCode) {
		if (!initData) {
			return;
		}

		pageLoader.init(super.getContext(), listView, this, pageConfig);
		pageLoader.start();
	}

	/**
	 * The title is fixed to strangerListTitle and the right button is disabled.
	 */
	@Override
	protected void configureFrameView() {
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = super.getContext().getString(LabelStringIds.strangerListTitle);
		mRightBtnEnable = false;
		mRightBtnTxt = null;
		mRightAction = null;
		mIsBottomBarEnable = true;
		mIsContentScroll = false;
	}

	@Override
	public View getItemView(LayoutInflater inflater) {
		NdUserListItem itemView = (NdUserListItem) inflater
				.inflate(LayoutIds.userListItem, null);
		// Each row gets the list-item background drawable.
		itemView.setBackgroundResource(DrawableRes.listItemBackground);
		return itemView;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		// The ListView stays null until this runs, and _initContent hands it to the controller.
		listView = (ListView) inflater.inflate(LayoutIds.listView,null, false);
		return listView;
	}

	@Override
	public ItemHolder initItemHolder(View view) {
		// Rows here pair with StrangerSearchItem, not with the StrangerListItem used by the
		// advanced search list.
		BaseUserHolder userHolder = new BaseUserHolder(
				(NdUserListItem) view, new StrangerSearchItem(this));
		return userHolder;
	}

	@Override
	protected void initView(View contentView) {
		setBackgroundResource(BackgroundResources.listBackground);
	}

	@Override
	public void onClickItem(Object item, ItemHolder holder) {
		openItemProfile((NdStrangerUserInfo) item, holder);
	}

	@Override
	public void onItemDataLoading(ItemHolder holder) {
		((BaseUserHolder) holder).clear();
	}

	@Override
	public void onItemDataReady(ItemHolder holder, Object item) {
		bindItemHolder(holder, (NdStrangerUserInfo) item);
	}

	/**
	 * Passes 0 as the loading hint.
	 */
	@Override
	public void onLoading(View emptyView) {
		((NdListBlankView) emptyView).setLoadingDefaultHint(0);
	}

	@Override
	public void onNoData(View emptyView, int count) {
		((NdListBlankView) emptyView).setNoDataHint(LabelStringIds.strangerListEmpty);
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
	 * The busy state reflects only the requesting flag.
	 */
	@Override
	public void onUpdateFooterView(View footerView, int loadedItems,
			int availableItems, boolean requesting) {
		((NdListViewFooter) footerView).setBusy(requesting);
	}

	/**
	 * pageIndex is zero-based and the request is one-based, so pageIndex 1 is sent as page 2. The
	 * callback is passed to add before the request goes out.
	 */
	@Override
	public void requestPage(int pageIndex) {
		PlatformFacade facade = PlatformFacade.getInstance();
		StrangerSearchPageCallback callback = new StrangerSearchPageCallback(
				this);
		add(callback);
		NdPagination pagination = new NdPagination();
		pagination.setPageIndex(pageIndex + 1);
		pagination.setPageSize(pageConfig.getPageSize());
		
		facade.requestStrangers(pagination, super.getContext(), callback);
		
	}
}
