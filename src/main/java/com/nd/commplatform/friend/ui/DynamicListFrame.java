/*
 * Shows friends' activity as a paged list. PagedListController is started once on first display
 * and drives this frame through the ListCallbacks methods, asking for row, footer and empty views
 * and calling requestPage for each page. requestPage builds a one-based pagination and fetches
 * through loadDynamicPage, whose result goes to a FriendListPageCallback registered with add. Rows
 * are UserFangleHolder views bound to ActivityEntryModel data, and a tap is dispatched through
 * ActivityHelper. fillDynamicInfo is a separate static helper that patches loaded entries with
 * local profile data.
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
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.listitem.ItemHolder;
import com.nd.commplatform.listitem.ListCallbacks;
import com.nd.commplatform.listitem.PageListDataSource;
import com.nd.commplatform.listitem.PagedListController;
import com.nd.commplatform.listitem.UserFangleHolder;
import com.nd.commplatform.uap.ActivityHelper;
import com.nd.commplatform.uap.model.ActivityEntryModel;
import com.nd.commplatform.update.Profile;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdListBlankView;
import com.nd.commplatform.widget.NdListViewFooter;
import com.nd.commplatform.widget.NdUserFangleExtItem;

import java.util.List;

/**
 * 动态分页列表页面
 */
public class DynamicListFrame extends NdFrameInnerContent implements ListCallbacks {

	/**
	 * Set in inflate and handed to the list controller in _initContent, so inflate must have run
	 * before the first display.
	 */
	ListView listView;

	protected PagedListController listLoader = new PagedListController();

	/**
	 * Supplies the page size used by requestPage; the same instance is also given to the
	 * controller.
	 */
	private PageListDataSource pageConfig = new PageListDataSource();

	public DynamicListFrame(Context context) {
		super(context);
	}

	public static void openDynamicList() {
		FrameNavigator.openContent(120, null);
	}

	/**
	 * Protected hook for the actual fetch, with the callback receiving the result; overriding it
	 * changes the data source while keeping the paging setup done in requestPage.
	 */
	protected void loadDynamicPage(NdPagination pagination, Context context,
			NdCallbackListener callback) {

		PlatformFacade.getInstance().getAllFriendDynamics(pagination, context,
				callback);
	}

	/**
	 * Enriches each DynamicInfo in the page with the local profile found by its uin. The checksum
	 * is always copied, but the nickname is replaced only by a remark name that is not blank after
	 * trimming, so a remark of "  " keeps the original nickname. A null page, a null list or an
	 * entry with no profile is skipped, and every element must be a DynamicInfo or the cast fails.
	 */
	static void fillDynamicInfo(NdPageList pageList) {
		if (null == pageList) {
			return;
		}

		List<?> dynamicInfoList = pageList.getList();
		if (null == dynamicInfoList) {
			return;
		}

		int dynamicInfoCount = dynamicInfoList.size();
		PlatformFacade facade = PlatformFacade.getInstance();
		for (int i = 0; i < dynamicInfoCount; i++) {
			DynamicInfo dynamicInfo = (DynamicInfo) dynamicInfoList.get(i);
			Profile profile = facade.getProfileByName(dynamicInfo
					.getUin());
			if (profile == null) {
				continue;
			}

			dynamicInfo.setChecksum(profile.getCheckSum());
			String nickName = profile.getRemarkName();
			if(nickName != null && !nickName.trim().equals("")) {
				dynamicInfo.setNickName(nickName);
			}
		}
	}

	@Override
	protected void initView(View contentView) {
	}

	@Override
	protected void configureFrameView() {
		Context ctx = super.getContext();
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = ctx.getString(LabelStringIds.dynamic_list_title);
		mRightBtnEnable = false;
		mRightBtnTxt = null; 
		mRightAction = null;

		mIsBottomBarEnable = true;
		mIsContentScroll = false;
	}

	@Override
	protected void _initContent(boolean firstTime, int lastFrameId) {
		// Guarded so the controller is initialised and the first page requested only once, not on
		// every return to this frame.
		if (firstTime) {
			listLoader.init(super.getContext(), listView, this, pageConfig);
			listLoader.start();
		}
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		listView = (ListView) inflater.inflate(
				LayoutIds.dynamic_list, null, false);
		return listView;
	}

	@Override
	public View getItemView(LayoutInflater inflater) {
		return (NdUserFangleExtItem) inflater.inflate(
				LayoutIds.user_fangle_ext_item, null);
	}

	@Override
	public View onPrepareFooterView(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.list_footer, null);
	}

	@Override
	public View onPrepareEmptyView(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.list_blank_view, null);
	}

	@Override
	public ItemHolder initItemHolder(View itemView) {
		return new UserFangleHolder((NdUserFangleExtItem) itemView,
				ActivityHelper.createDataWrapper());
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
	public void onNoData(View emptyView, int reason) {
		((NdListBlankView) emptyView)
				.setNoDataHint(LabelStringIds.dynamic_list_empty_hint);
	}

	@Override
	public void onLoading(View emptyView) {
		((NdListBlankView) emptyView)
				.setLoadingDefaultHint(BackgroundResources.list_loading_hint);
	}

	@Override
	public void requestPage(int pageNo) {
		// The callback is registered with the frame through add before the request is sent.
		FriendListPageCallback callback = new FriendListPageCallback(this);
		add(callback);

		NdPagination pagination = new NdPagination();
		// The controller's page number is shifted by one, so pageNo 0 is requested as page index
		// 1.
		pagination.setPageIndex(pageNo + 1);
		pagination.setPageSize(pageConfig.getPageSize());

		loadDynamicPage(pagination, super.getContext(), callback);
	}

	@SuppressWarnings("unchecked")
	public void bindItem(ItemHolder holder, ActivityEntryModel data) {
		((UserFangleHolder) holder).bind(data);
	}

	@Override
	public void onItemDataLoading(ItemHolder holder) {
		((UserFangleHolder) holder).clear();
	}

	@Override
	public void onItemDataReady(ItemHolder holder, Object data) {
		// Data arrives as Object and must be an ActivityEntryModel, or the cast fails.
		bindItem(holder, (ActivityEntryModel) data);
	}

	@SuppressWarnings("unchecked")
	public void openItem(ActivityEntryModel selectedData, ItemHolder holder) {
		ActivityHelper.dispatchEntry(selectedData);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClickItem(Object selectedData, ItemHolder holder) {
		openItem((ActivityEntryModel) selectedData, holder);
	}
}
