/*
 * Lists the apps of one friend, page by page. openAppList caches the friend's uin and name under
 * params key 3005 and opens the frame. On first display applyTitle consumes those params and sets
 * the title, then the PagedListController is initialised and started only when a uin arrived. The
 * controller calls requestPage, which fetches that friend's apps through PlatformFacade with a
 * callback registered via add, and each NdFriendAppInfo is bound into an AppListHolder row.
 * Tapping a row opens the app by its id through AppNavigator.
 */
package com.nd.commplatform.friend.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.app.view.AppNavigator;
import com.nd.commplatform.res.BackgroundResources;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.entry.NdFriendAppInfo;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.listitem.AppListHolder;
import com.nd.commplatform.listitem.ItemHolder;
import com.nd.commplatform.listitem.ListCallbacks;
import com.nd.commplatform.listitem.PageListDataSource;
import com.nd.commplatform.listitem.PagedListController;
import com.nd.commplatform.widget.NdAppListItem;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdListBlankView;
import com.nd.commplatform.widget.NdListViewFooter;

public class FriendAppListFrame extends NdFrameInnerContent implements
		ListCallbacks {
	
	/**
	 * Keys shared by openAppList and applyTitle for the cached params.
	 */
	public static final String UIN_KEY = "Uin";
	public static final String NAME_KEY = "Name";

	
	/**
	 * Filled only from the cached params; it stays null when none were cached, and then the list
	 * never loads.
	 */
	private String uin;
	private String friendName;
	
	private ListView listView;

	PagedListController listLoader = new PagedListController();
	private PageListDataSource pageConfig = new PageListDataSource();

	public static void openAppList(String uin, String friendName) {
		ContentParams params = new ContentParams(3005);
		params.putValue(UIN_KEY, uin);
		params.putValue(NAME_KEY, friendName);
		FrameNavigator.openContent(111, params);
	}
	
	/**
	 * Reads and then removes the cached params, so they are consumed once; removal is called even
	 * when nothing was found. With a friend name the format string's placeholder is filled with
	 * it, otherwise the plain title is used. notifyTitleBarStatus pushes the new title, since
	 * configureFrameView has already set the default one.
	 */
	private void applyTitle() {
		ContentParams params = FrameNavigator
				.getCachedParams(3005);
		if (params != null) {
			this.uin = (String) params.getValue(UIN_KEY);
			this.friendName = (String) params.getValue(NAME_KEY);
		}
		FrameNavigator
				.removeCachedParams(3005);

		if (null != this.friendName) {
			mTitle = super.getContext().getString(LabelStringIds.friend_apps_title_format);
			mTitle = String.format(mTitle, this.friendName);
		} else {
			mTitle = super.getContext().getString(LabelStringIds.friend_apps_title);
		}
		
		notifyTitleBarStatus();
	}

	public FriendAppListFrame(Context context) {
		super(context);
	}

	public FriendAppListFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public View onPrepareEmptyView(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.list_blank_view, null);
	}

	@Override
	public void onNoData(View emptyView, int reason) {
		((NdListBlankView) emptyView)
				.setNoDataHint(LabelStringIds.friend_apps_empty_hint);
	}

	@Override
	public void onLoading(View emptyView) {
		((NdListBlankView) emptyView)
				.setLoadingDefaultHint(BackgroundResources.list_loading_hint);
	}

	@Override
	public View onPrepareFooterView(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.list_footer, null);
	}

	/**
	 * The footer is busy while a page is being requested; the counts are not used.
	 */
	@Override
	public void onUpdateFooterView(View footerView, int loadedItems, int availableItems,
			boolean requesting) {
		((NdListViewFooter) footerView).setBusy(requesting);
	}

	@Override
	public ItemHolder initItemHolder(View itemView) {
		// Rows must be NdAppListItem views, as produced by getItemView.
		return new AppListHolder((NdAppListItem) itemView);
	}

	@SuppressWarnings("unchecked")
	public void bindItem(ItemHolder holder, NdFriendAppInfo data) {
		((AppListHolder) holder).bind(data);
	}

	@Override
	public void onItemDataLoading(ItemHolder holder) {
		((AppListHolder) holder).clear();
	}

	@Override
	public void onItemDataReady(ItemHolder holder, Object data) {
		bindItem(holder, (NdFriendAppInfo) data);
	}

	@SuppressWarnings("unchecked")
	public void openApp(NdFriendAppInfo selectedData, ItemHolder holder) {
		// Only the app id is passed on, so the app info inside the entry must be non-null.
		AppNavigator.openApp(selectedData
				.getAppInfo().getAppId());
	}

	@Override
	public void onClickItem(Object selectedData, ItemHolder holder) {
		openApp((NdFriendAppInfo) selectedData,
				holder);
	}

	@Override
	public void requestPage(int pageNo) {
		PlatformFacade facade = PlatformFacade.getInstance();

		// Registered with add before the request is sent, so the frame holds the callback.
		BlacklistPageCallback callback = new BlacklistPageCallback(this);
		this.add(callback);

		NdPagination pagination = new NdPagination();
		// pageNo is shifted to a one-based index, so pageNo 0 asks for page 1.
		pagination.setPageIndex(pageNo + 1);
		pagination.setPageSize(pageConfig.getPageSize());

		facade.getFriendAppList(uin,
				pagination, super.getContext(), callback);
	}

	@Override
	protected void initView(View contentView) {

	}

	@Override
	protected void configureFrameView() {
		Context ctx = super.getContext();
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = ctx.getString(LabelStringIds.friend_apps_title);
		mRightBtnEnable = false;
		mRightBtnTxt = null;
		mRightAction = null;

		mIsBottomBarEnable = true;
		mIsContentScroll = false;
	}

	@Override
	protected void _initContent(boolean firstTime, int lastFrameId) {
		if (firstTime) {
		
			applyTitle();

			// Initialised in every case but started only with a uin, so without one no page is
			// ever requested.
			listLoader.init(super.getContext(), listView, this, pageConfig);

			if (uin != null) {
				listLoader.start();
			}
		}
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		listView = (ListView) inflater.inflate(LayoutIds.friend_app_list, null);
		return listView;
	}

	@Override
	public View getItemView(LayoutInflater inflater) {
		return (NdAppListItem) inflater.inflate(LayoutIds.app_list_item,
				null);
	}
}
