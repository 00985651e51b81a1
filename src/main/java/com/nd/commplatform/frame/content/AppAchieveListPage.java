/*
 * Shows a paged list of achievements for one app and one user. The static open helpers store the
 * user id and app id in navigation params under id 3007. On the first initialisation the page
 * reads and clears those params, then hands the ListView, itself as ListCallbacks and a
 * PageListDataSource to a PagedListController. Page requests go to
 * PlatformFacade.getAppAchieveList with an index one above the requested page, rows are bound
 * through AchievementUserHolder, and a tap opens the achievement detail for the same uin.
 */
package com.nd.commplatform.frame.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.res.BackgroundResources;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.entry.NdAppAchieveInfo;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.listitem.AchievementUserHolder;
import com.nd.commplatform.listitem.ItemHolder;
import com.nd.commplatform.listitem.ListCallbacks;
import com.nd.commplatform.listitem.PageListDataSource;
import com.nd.commplatform.listitem.PagedListController;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdListBlankView;
import com.nd.commplatform.widget.NdListViewFooter;
import com.nd.commplatform.widget.NdUserListItem;

public class AppAchieveListPage extends NdFrameInnerContent implements ListCallbacks {
	/**
	 * These keys are written by both open helpers, while readRequestArgs reads the same values as
	 * the literals "Uin" and "App", so the two spellings must stay in step.
	 */
	private final static String UIN_KEY = "Uin";
	private final static String APP_KEY = "App";
	/**
	 * uin stays null unless cached params are found; appId starts as the facade's app id and is
	 * replaced only when the params carry one.
	 */
	private String uin;
	private int appId;

	private ListView listView;
	/**
	 * listLoader drives the paging, and pageConfig supplies the page size that requestPage sends.
	 */
	PagedListController listLoader = new PagedListController();
	private PageListDataSource pageConfig = new PageListDataSource();
	public AppAchieveListPage(Context context) {
		super(context);
		appId = PlatformFacade.getInstance().getAppId();
	}

	public AppAchieveListPage(Context context, AttributeSet attrs) {
		super(context, attrs);
		appId = PlatformFacade.getInstance().getAppId();
	}

	@Override
	public ItemHolder initItemHolder(View rootView) {
		// The row view must be an NdUserListItem, which getItemView inflates; the wrapper is given
		// this page.
		return new AchievementUserHolder(
				(NdUserListItem) rootView, new AchievementWrapper(this));
	}

	public void bindItemHolder(ItemHolder y,
			final NdAppAchieveInfo item) {
		final AchievementUserHolder holder = (AchievementUserHolder) y;
		// The stripe is applied before binding, as it is in onItemDataLoading before clearing, so
		// a row keeps its stripe both while loading and once bound; bind is always passed false
		// here.
		holder.applyStripe();
		holder.bind(item, false);
	}

	@Override
	public void onClickItem(Object data, ItemHolder y) {
		NdAppAchieveInfo item = (NdAppAchieveInfo) data;
		openAchieveDetail(item, y);
	}

	public void openAchieveDetail(NdAppAchieveInfo item, ItemHolder holder){
		// The holder argument is not used; the detail is opened from the item and the uin read
		// from the params, which may be null.
		AchievementDetailContent.launch(item, uin);
	}

	@Override
	public void onItemDataLoading(ItemHolder y) {
		AchievementUserHolder holder = (AchievementUserHolder) y;
		holder.applyStripe();
		holder.clear();
	}

	@Override
	public void onItemDataReady(ItemHolder holder, Object data) {
		NdAppAchieveInfo item = (NdAppAchieveInfo) data;
		bindItemHolder(holder, item);
	}

	@Override
	public View getItemView(LayoutInflater inflater) {
		// The cast makes an inflated layout that is not an NdUserListItem fail here rather than
		// later in initItemHolder.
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

	public static void openAchieveList(
			String uin, int appId) {

		// The same id 3007 is read and removed by readRequestArgs; appId is boxed because the
		// params hold objects.
		ContentParams param = new ContentParams(3007);
		param.putValue(UIN_KEY, uin);
		param.putValue(APP_KEY, Integer.valueOf(appId));

		// openAchieveListWithContext below stores the same params but passes a Context to
		// FrameNavigator.startFrame instead.
		FrameNavigator.showContent(
				106, param);
	}

	public static void openAchieveListWithContext(Context context,
			String uin, int appId) {

		ContentParams param = new ContentParams(3007);
		param.putValue(UIN_KEY, uin);
		param.putValue(APP_KEY, Integer.valueOf(appId));

		FrameNavigator.startFrame(context, -1,
				106, param);
	}

	/**
	 * With no cached params, uin stays null and appId keeps the constructor value; a null App
	 * entry falls back to the facade app id. The entry is removed in every case, so a second call
	 * finds nothing.
	 */
	private void readRequestArgs() {
		ContentParams params = FrameNavigator
				.getCachedParams(3007);
		if (params != null) {
			uin = (String) params.getValue("Uin");
			Integer appIdTemp = (Integer) params.getValue("App");
			if(appIdTemp!=null){
				appId = appIdTemp;
			}else{
				appId = PlatformFacade.getInstance().getAppId();
			}
		}
		FrameNavigator
				.removeCachedParams(3007);
	}

	@Override
	protected void configureFrameView() {
		Context context = getContext();

		// The title bar has a back button and no right button; the ListView scrolls itself, so
		// content scrolling is turned off.
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = context.getString(LabelStringIds.nd_str_achievedetail_no_hint1);

		mRightBtnEnable = false;
		mRightBtnTxt = null;
		mRightAction = null;
		mIsBottomBarEnable = true;

		mIsContentScroll = false;
	}

	@Override
	protected void _initContent(boolean first, int sessionId) {
		// Only the first initialisation reads params and starts the loader. readRequestArgs runs
		// first so that uin and appId already hold the navigation values when requestPage builds a
		// query.
		if (first) {
			readRequestArgs();
			listLoader.init(getContext(), listView, this, pageConfig);
			listLoader.start();
		}
	}

	@Override
	public View onPrepareFooterView(LayoutInflater inflater) {
		return  (NdListViewFooter) inflater.inflate(LayoutIds.ndlistview_footer, null);
	}

	@Override
	public void onUpdateFooterView(View footer, int loadedItems, int availableItems, boolean requesting) {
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
		((NdListBlankView)emptyView).setNoDataHint(LabelStringIds.nd_str_list_app_achieve_none);
	}

	@Override
	public void requestPage(int page) {
		PlatformFacade mgr = PlatformFacade.getInstance();
		PageListCallback callback = new PageListCallback(this);
		add(callback);

		NdPagination pagination = new NdPagination();
		pagination.setPageIndex(page + 1);   	// 自增PageIndex
		pagination.setPageSize(pageConfig.getPageSize());

		mgr.getAppAchieveList(pagination, appId, uin, getContext(), callback);
	}

}
