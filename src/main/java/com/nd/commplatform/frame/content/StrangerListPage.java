/*
 * Lists strangers for one app in a paged ListView. sendAppIdRequest stores the app id under params
 * id 118 and shows the page, and readAppId, called from configureFrameView, takes it back out and
 * clears the cache. The first initialisation hands the list, this page as ListCallbacks and a
 * PageListDataSource to a PagedListController. requestPage fetches strangers through
 * PlatformFacade.getStrangersByAppId, rows bind through BaseUserHolder, and a tap opens the
 * stranger's profile by uin.
 */
package com.nd.commplatform.frame.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.friend.ui.ProfileNavigator;
import com.nd.commplatform.res.BackgroundResources;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdStrangerUserInfo;
import com.nd.commplatform.listitem.BaseUserHolder;
import com.nd.commplatform.listitem.ItemHolder;
import com.nd.commplatform.listitem.ListCallbacks;
import com.nd.commplatform.listitem.PageListDataSource;
import com.nd.commplatform.listitem.PagedListController;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdListBlankView;
import com.nd.commplatform.widget.NdListViewFooter;
import com.nd.commplatform.widget.NdUserListItem;

import java.util.List;

public class StrangerListPage extends NdFrameInnerContent implements ListCallbacks {
	public static void sendAppIdRequest(int appId)
	{
		// The params id 118 differs from the content id 105; readAppId must use the same 118 and
		// the same "appId" key.
		ContentParams sendParams = new ContentParams(118);
		sendParams.putValue("appId", Integer.valueOf(appId));
		FrameNavigator.showContent(105,
				sendParams);
	}

	private ListView listView;
	/**
	 * appId stays 0 until readAppId finds params, and requestPage sends nothing while it is 0.
	 */
	private int appId;
	PagedListController listLoader = new PagedListController();
	private PageListDataSource pageConfig = new PageListDataSource();

	public StrangerListPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StrangerListPage(Context context) {
		super(context);
	}

	/**
	 * Replaces each stranger's nick name with the resolved display name.
	 */
	final NdPageList resolveNickNames(NdPageList list) {
		// The list is changed in place and the same object is returned; a null list or a null
		// inner list comes back unchanged. Each entry must be an NdStrangerUserInfo, because the
		// loop casts it.
		if (list != null) {
			List items = list.getList();
			if (items != null) {
				int size = items.size();
				for (int i = 0; i < size; i++) {
					NdStrangerUserInfo info = (NdStrangerUserInfo) items.get(i);
					info.getBaseUserInfo().setNickName(PlatformMapBuilder.resolveNickName(
							info.getBaseUserInfo().getUin(), info.getBaseUserInfo().getNickName()));
				}
				return list;
			}
		}
		return list;
	}

	@Override
	public ItemHolder initItemHolder(View rootView) {
		// StrangerItemWrapper is given this page; the row view must be an NdUserListItem as
		// inflated by getItemView.
		return new BaseUserHolder((NdUserListItem) rootView, new StrangerItemWrapper(this));
	}

	public void bindItemHolder(ItemHolder y,
			final NdStrangerUserInfo item) {
		final BaseUserHolder holder = (BaseUserHolder) y;
		// The stripe is applied first, then bindChecked fills the row from the stranger entry.
		holder.applyStripe();
		holder.bindChecked(item);
	}

	@Override
	public void onClickItem(Object data, ItemHolder y) {
		NdStrangerUserInfo item = (NdStrangerUserInfo) data;
		openUserDetail(item, y);
	}

	public void openUserDetail(NdStrangerUserInfo item, ItemHolder holder){
		// The holder is not used; only the stranger's uin is needed to open the profile.
		ProfileNavigator.openUserProfile(item.getBaseUserInfo().getUin());
	}

	@Override
	public void onItemDataLoading(ItemHolder y) {
		// While data loads, the row keeps its stripe but its content is cleared.
		BaseUserHolder holder = (BaseUserHolder) y;
		holder.applyStripe();
		holder.clear();
	}

	@Override
	public void onItemDataReady(ItemHolder holder, Object data) {
		NdStrangerUserInfo item = (NdStrangerUserInfo) data;
		bindItemHolder(holder, item);
	}

	@Override
	public View getItemView(LayoutInflater inflater) {
		return (NdUserListItem) inflater.inflate(LayoutIds.nduserlist_item, null);
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		listView = (ListView) inflater.inflate(
				LayoutIds.ndfriendlist_inner_content, null, false);
		return listView;
	}

	@Override
	protected void initView(View convertView) {
	}

	/**
	 * Without params appId is left as it is; the cache entry is removed in both cases, so the id
	 * can be taken only once.
	 */
	private void readAppId() {
		ContentParams params = FrameNavigator
		.getCachedParams(118);
		if (params != null) {
			appId = (Integer) params.getValue("appId");
		}
		FrameNavigator.removeCachedParams(118);
	}
	@Override
	protected void configureFrameView() {
		Context context = getContext();

		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = context.getString(LabelStringIds.nd_str_friendlist);

		mRightBtnEnable = false;
		mRightBtnTxt = null;
		mRightAction = null;
		mIsBottomBarEnable = true;

		mIsContentScroll = false;
		// The app id is read while the frame view is configured, not in _initContent.
		readAppId();
	}

	@Override
	protected void _initContent(boolean first, int sessionId) {
		// Only the first initialisation sets up and starts the loader; later calls leave it as it
		// is.
		if (first) {
			listLoader.init(getContext(), listView, this, pageConfig);
			listLoader.start();
		}
	}

	@Override
	public View onPrepareFooterView(LayoutInflater inflater) {
		return  (NdListViewFooter) inflater.inflate(LayoutIds.ndlistview_footer, null);
	}

	/**
	 * The footer shows busy only while a request is running; the item counts are not used.
	 */
	@Override
	public void onUpdateFooterView(View footer, int loadedItems, int availableItems,
			boolean requesting) {
		((NdListViewFooter) footer).setBusy(requesting);
	}

	@Override
	public View onPrepareEmptyView(LayoutInflater inflater) {
		return (NdListBlankView)inflater.inflate(LayoutIds.ndlistview_empty, null);
	}

	@Override
	public void onLoading(View emptyView) {
		((NdListBlankView)emptyView).setLoadingDefaultHint(BackgroundResources.loading_default_hint);
	}

	@Override
	public void onNoData(View emptyView, int code) {
		((NdListBlankView)emptyView).setNoDataHint(LabelStringIds.nd_str_stranger_none);
	}

	@Override
	public void requestPage(int page) {
		// With appId 0 no callback is created for add and no request is made, so the list gets no
		// pages.
		if(appId != 0){
			PlatformFacade mgr = PlatformFacade.getInstance();
			StrangerPageCallback callback = new StrangerPageCallback(this);

			NdPagination pagination = new NdPagination();
			// Page 0 is sent as PageIndex 1 and page 1 as 2.
			pagination.setPageIndex(page + 1);   	// 自增PageIndex
			pagination.setPageSize(pageConfig.getPageSize());
			// The callback is registered with add only after the pagination is built, just before
			// the facade call.
			add(callback);

			mgr.getStrangersByAppId(appId, pagination, getContext(), callback);
		}
	}


}
