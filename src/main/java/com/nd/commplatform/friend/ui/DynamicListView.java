/*
 * Shows a paged list of one user's dynamics. sendDynamicRequest caches the owner's uin, nick name
 * and checksum under params id 3015 and opens frame 121. On a reload, _initContent reads and then
 * drops those params and wires the PagedListController to the ListView with this object as its
 * callbacks. It starts loading only when an owner uin was found. The controller then calls
 * requestPage, and the ListCallbacks methods here fill in the empty view, the footer and the item
 * holders.
 */
package com.nd.commplatform.friend.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.BackgroundResources;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.entry.DynamicInfo;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.listitem.ItemHolder;
import com.nd.commplatform.listitem.ListCallbacks;
import com.nd.commplatform.listitem.PageListDataSource;
import com.nd.commplatform.listitem.PagedListController;
import com.nd.commplatform.listitem.UserFangleHolder;
import com.nd.commplatform.uap.ActivityHelper;
import com.nd.commplatform.uap.model.ActivityEntryModel;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdListBlankView;
import com.nd.commplatform.widget.NdListViewFooter;
import com.nd.commplatform.widget.NdUserFangleExtItem;

public class DynamicListView extends NdFrameInnerContent implements
		ListCallbacks {
	private static final String KEY_CHECKSUM = "check";
	protected PagedListController loader = new PagedListController();
	private PageListDataSource pageSizeProvider = new PageListDataSource();
	ListView listView;
	private String nickName;
	private String checksum;
	private static final String KEY_UIN = "Uin";
	private static final String KEY_NAME = "Name";
	/**
	 * Stays null when no params were cached, and then _initContent never starts the loader.
	 */
	private String ownerUin;

	public static void sendDynamicRequest(String uin, String nickName,
			String checksum) {
		// The id 3015 must match the one loadArguments reads and removes.
		ContentParams params = new ContentParams(3015);
		params.putValue(KEY_UIN, uin);
		params.putValue(KEY_NAME, nickName);
		params.putValue(KEY_CHECKSUM, checksum);
		FrameNavigator.openFrame(121, params);
	}

	public DynamicListView(Context context) {
		super(context);
	}

	/**
	 * Overwrites the checksum, nick name and uin of every DynamicInfo on the page with this page's
	 * owner values. A null page or list is skipped, and any element that is not a DynamicInfo
	 * fails the cast.
	 */
	final void fillDynamicInfo(NdPageList pageList) {
		if (null != pageList && null != pageList.getList()) {
			final int length = pageList.getList().size();
			for (int i = 0; i < length; i++) {
				DynamicInfo uinfo = (DynamicInfo) pageList.getList().get(i);
				uinfo.setChecksum(this.checksum);
				uinfo.setNickName(this.nickName);
				uinfo.setUin(this.ownerUin);
			}
		}
	}

	private void loadArguments() {
		ContentParams params = FrameNavigator
				.getCachedParams(3015);
		if (params != null) {
			ownerUin = (String) params.getValue(KEY_UIN);
			nickName = (String) params.getValue(KEY_NAME);
			checksum = (String) params.getValue(KEY_CHECKSUM);
		}
		// Removed even when nothing was found. A later reload then sees null params and keeps the
		// fields from the previous load.
		FrameNavigator.removeCachedParams(3015);
	}

	public void openItem(ActivityEntryModel dynamicInfo, ItemHolder item) {
		ActivityHelper.dispatchEntry(dynamicInfo);
	}

	public void bindItem(ItemHolder item, ActivityEntryModel dynamicItem) {

		// The cast holds because initItemHolder always creates a UserFangleHolder.
		UserFangleHolder hd = (UserFangleHolder) item;
		hd.bind(dynamicItem);
	}

	/**
	 * Protected, so a subclass can point the list at another request while keeping the paging
	 * logic.
	 */
	protected void fetchPage(String uin, NdPagination pagination,
			Context context, NdCallbackListener listener) {
		PlatformFacade service = PlatformFacade.getInstance();
		service.getFriendDynamics(uin, pagination, context, listener);
	}

	@Override
	protected void _initContent(boolean reload, int entranceId) {
		if (reload) {
			loadArguments();
			// inflate must already have set listView, and init must run before start.
			loader.init(super.getContext(), listView, this, pageSizeProvider);
			if (this.ownerUin != null)
				loader.start();
		}
	}

	@Override
	protected void configureFrameView() {
		Context context = super.getContext();

		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = context.getString(LabelStringIds.TITLE_FRIEND_LIST);
		mRightBtnEnable = false;
		mRightBtnTxt = null;
		mRightAction = null;
		mIsBottomBarEnable = true;
		mIsContentScroll = false;
	}

	@Override
	public View getItemView(LayoutInflater inflater) {
		NdUserFangleExtItem itemView = (NdUserFangleExtItem) inflater.inflate(
				LayoutIds.fangle_item, null);
		return itemView;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		// Keeps the ListView reference that _initContent passes to the loader.
		listView = (ListView) inflater.inflate(LayoutIds.ndcomm_list, null,
				false);
		return listView;
	}

	@Override
	public ItemHolder initItemHolder(View itemView) {
		return new UserFangleHolder((NdUserFangleExtItem) itemView,
				ActivityHelper.createDataWrapper());
	}

	@Override
	protected void initView(View parent) {
	}

	@Override
	public void onClickItem(Object item_data, ItemHolder item_holder) {
		this.openItem((ActivityEntryModel) item_data, item_holder);
	}

	/**
	 * Clears the holder so it shows no stale content while its data loads.
	 */
	@Override
	public void onItemDataLoading(ItemHolder item_holder) {
		((UserFangleHolder) item_holder).clear();
	}

	@Override
	public void onItemDataReady(ItemHolder item_holder, Object item_data) {
		this.bindItem(item_holder, (ActivityEntryModel) item_data);
	}

	@Override
	public void onLoading(View emptyView) {
		((NdListBlankView) emptyView)
				.setLoadingDefaultHint(BackgroundResources.BG_LOADING);
	}

	/**
	 * The result code is ignored, and the same no-friend hint is shown in every case.
	 */
	@Override
	public void onNoData(View emptyView, int result) {
		((NdListBlankView) emptyView)
				.setNoDataHint(LabelStringIds.NO_FRIEND_HINT);

	}

	@Override
	public View onPrepareEmptyView(LayoutInflater inflater) {
		return (NdListBlankView) inflater.inflate(LayoutIds.ndcomm_list_blank,
				null);
	}

	@Override
	public View onPrepareFooterView(LayoutInflater inflater) {
		return (NdListViewFooter) inflater.inflate(LayoutIds.ndcomm_list_footer,
				null);
	}

	/**
	 * The footer's busy state follows requesting only, and the counts are ignored.
	 */
	@Override
	public void onUpdateFooterView(View footerView, int loadedItems, int availableItems,
			boolean requesting) {
		((NdListViewFooter) footerView).setBusy(requesting);
	}

	@Override
	public void requestPage(int pageIndex) {
		SearchPageCallback listener = new SearchPageCallback(this);
		// The callback is registered with the frame through add before the request is sent.
		super.add(listener);
		NdPagination pagination = new NdPagination();
		// The controller counts pages from 0 and the request counts from 1, so page 0 is sent as
		// 1.
		pagination.setPageIndex(pageIndex + 1);
		pagination.setPageSize(this.pageSizeProvider.getPageSize());
		fetchPage(this.ownerUin, pagination, super.getContext(), listener);
	}

}
