/*
 * Shows a paged list of users who match an advanced search condition. A caller stores the
 * condition in cached content params through sendAdvancedSearch and switches to this content. On
 * the first data init the view reads and removes those params, then initializes a
 * PagedListController with the list view and itself as callbacks. Paging starts only when a
 * condition was found. The controller then calls requestPage once per page, and the ListCallbacks
 * methods build, clear and bind rows and set the empty-view and footer states, while tapping a row
 * opens that user's profile through ProfileNavigator.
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
import com.nd.commplatform.res.DrawableRes;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.entry.NdAdvanceSearch;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdStrangerUserInfo;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdListBlankView;
import com.nd.commplatform.widget.NdListViewFooter;
import com.nd.commplatform.widget.NdUserListItem;

import java.util.List;

public class AdvancedSearchResultView extends NdFrameInnerContent
		implements ListCallbacks {

	/**
	 * sendAdvancedSearch stores the condition under this key and readSearchCondition reads it
	 * back, so both must use the same key.
	 */
	private static final String CONDITION_KEY = "Condition_Key";
	private ListView listView;
	/**
	 * The controller is created here but does nothing until _initContent calls init; after that it
	 * drives requestPage and the row callbacks below.
	 */
	PagedListController pageLoader = new PagedListController();
	/**
	 * Supplies the page size for every request built in requestPage.
	 */
	private PageListDataSource pageConfig = new PageListDataSource();
	/**
	 * Stays null when no params were cached, and in that case paging is never started.
	 */
	private NdAdvanceSearch searchCondition = null;

	public AdvancedSearchResultView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdvancedSearchResultView(Context context) {
		super(context);
	}

	/**
	 * Params are tagged 3012 and the frame switches by passing 3006; readSearchCondition fetches
	 * the params by the same 3012 tag, so the two must stay paired.
	 */
	public static void sendAdvancedSearch(NdAdvanceSearch keyword) {
		ContentParams params = new ContentParams(3012);
		params.putValue(CONDITION_KEY, keyword);
		FrameNavigator.switchContent(3006, params);
	}
	
	/**
	 * Replaces each user's nickname in place with the result of resolveNickName for its uin and
	 * current nickname, then returns the same list object. A null page list or a null inner list
	 * is returned unchanged. Every element is cast to NdStrangerUserInfo, so an element of any
	 * other type throws ClassCastException.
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
	 * The cached params are removed even when none were found, so they are consumed once. A later
	 * call finds nothing and leaves searchCondition as it was.
	 */
	private void readSearchCondition() {
		ContentParams params = FrameNavigator.getCachedParams(3012);
		if (params != null) {
			searchCondition = (NdAdvanceSearch) params
					.getValue(CONDITION_KEY);
		}
		FrameNavigator.removeCachedParams(3012);
	}
	
	/**
	 * The holder must be a BaseUserHolder, which is the type that initItemHolder creates.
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
	 * When initData is false nothing happens and errorCode is ignored. The condition is read
	 * before init so that the start check below can see it.
	 */
	@Override
	protected void _initContent(boolean initData, int errorCode) {
		if (!initData) {
			return;
		}

		readSearchCondition();
		
		pageLoader.init(super.getContext(), listView, this, pageConfig);
		// Without a condition the controller is initialized but never asked for a page.
		if (searchCondition != null) {
			pageLoader.start();
		}
	}

	@Override
	protected void configureFrameView() {
		Context context = super.getContext();
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = context.getString(LabelStringIds.advanceSearchResultTitle);
		mRightBtnEnable = false;
		mRightBtnTxt = null;
		mRightAction = null;
		mIsBottomBarEnable = true;
		mIsContentScroll = false;
	}

	/**
	 * Each row is inflated without a parent and given the list-item background drawable.
	 */
	@Override
	public View getItemView(LayoutInflater inflater) {
		NdUserListItem itemView = (NdUserListItem) inflater
				.inflate(LayoutIds.userListItem, null);
		itemView.setBackgroundResource(DrawableRes.listItemBackground);
		return itemView;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		// The ListView is kept in a field because _initContent hands it to the controller, and it
		// is null until this method has run.
		listView = (ListView) inflater.inflate(LayoutIds.listView,
				null, false);
		return listView;
	}

	@Override
	public ItemHolder initItemHolder(View view) {
		// Pairs the row widget with a StrangerListItem bound to this view.
		BaseUserHolder userHolder = new BaseUserHolder(
				(NdUserListItem) view, new StrangerListItem(this));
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

	@Override
	public void onLoading(View emptyView) {
		((NdListBlankView) emptyView).setLoadingDefaultHint(0);
	}

	@Override
	public void onNoData(View emptyView, int count) {
		((NdListBlankView) emptyView).setNoDataHint(LabelStringIds.advanceSearchNoResult);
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
	 * The footer's busy state follows only the requesting flag; the two counts are ignored.
	 */
	@Override
	public void onUpdateFooterView(View footerView, int loadedItems,
			int availableItems, boolean requesting) {
		((NdListViewFooter) footerView).setBusy(requesting);
	}

	/**
	 * The controller counts pages from zero and the request counts from one, so pageIndex 0 is
	 * sent as page 1 and pageIndex 2 as page 3. The callback is passed to add before the request
	 * is issued.
	 */
	@Override
	public void requestPage(int pageIndex) {
		PlatformFacade facade = PlatformFacade.getInstance();
		StrangerPageCallback callback = new StrangerPageCallback(this);
		add(callback);
		NdPagination pagination = new NdPagination();
		pagination.setPageIndex(pageIndex + 1);
		pagination.setPageSize(pageConfig.getPageSize());
		facade.searchUserByAgeSex(searchCondition, pagination, super.getContext(),
				callback);
	}
}
