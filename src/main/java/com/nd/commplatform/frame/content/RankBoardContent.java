/*
 * Shows a ranking list for one app as a paged ListView and opens a leaderboard page when a row is
 * clicked. launch passes a uin and an app id under params key 3008 to page 108, and readArguments
 * falls back to the current user and app for any missing value. PagedListController drives the
 * list and calls the ListCallbacks methods here for page requests, empty and footer views, and row
 * binding, while PageCallback hands each reply back to listLoader. Setting up the frame also
 * submits the session list through submitUserRankInfo, and RefreshCallback refreshes that session
 * data when the reply succeeds.
 */
package com.nd.commplatform.frame.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.SessionHandler;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdRankInfo;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.listitem.ItemHolder;
import com.nd.commplatform.listitem.LeaderBoardCategoryHolder;
import com.nd.commplatform.listitem.ListCallbacks;
import com.nd.commplatform.listitem.PageListDataSource;
import com.nd.commplatform.listitem.PagedListController;
import com.nd.commplatform.widget.NdCategoryPlusImageItem;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdListBlankView;
import com.nd.commplatform.widget.NdListViewFooter;

import java.util.List;

public class RankBoardContent extends NdFrameInnerContent implements ListCallbacks {

	private static final String KEY_APP = "App";
	private static final String KEY_UIN = "Uin";
	/**
	 * Given to pageHelper; requestPage reads it back from there.
	 */
	private static final int PAGE_SIZE = 100;
	/**
	 * Starts as the current app id from the constructor and may be replaced by readArguments.
	 */
	private int appId;
	private String uin;
	private ListView rankList;
	/**
	 * Package-visible so PageCallback can pass loaded pages to it.
	 */
	PagedListController listLoader = new PagedListController();
	private PageListDataSource pageHelper = new PageListDataSource(PAGE_SIZE);
	
	public RankBoardContent(Context context) {
		super(context);
		appId = PlatformFacade.getInstance().getAppId();
	}

	public RankBoardContent(Context context, AttributeSet attrs) {
		super(context, attrs);
		appId = PlatformFacade.getInstance().getAppId();
	}
	
	public static void launch(String uin, int appId) {
		ContentParams cp = new ContentParams(3008);
		cp.putValue(KEY_UIN, uin);
		cp.putValue(KEY_APP, appId);
		FrameNavigator.navigate(108, cp);
	}

	/**
	 * Example: params with uin "A" and no app id give uin "A" and the current app id; no params at
	 * all give the current uin and the current app id.
	 */
	private void readArguments() {
		ContentParams cp = FrameNavigator.getCachedParams(3008);
		if (cp != null) {
			uin = (String) cp.getValue(KEY_UIN);
		}
		if (cp == null || uin == null) {
			uin = PlatformFacade.getInstance().getUin();
		}
		if (cp != null) {
			// The int passed to launch comes back boxed, and null means no app id was stored.
			Integer appId = (Integer) cp.getValue(KEY_APP);
			if (appId != null) {
				this.appId = appId;
			} else {
				this.appId = PlatformFacade.getInstance().getAppId();
			}
		} else {
			this.appId = PlatformFacade.getInstance().getAppId();
		}
		FrameNavigator.removeCachedParams(3008);
	}

	@Override
	protected void initView(View convertView) {
		rankList = (ListView) findViewById(ViewIds.rankListId);
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		View rankBoardContent = inflater.inflate(
				LayoutIds.rankBoardLayout, null);
		return rankBoardContent;
	}

	@Override
	protected void configureFrameView() {
		// Runs whenever the frame is configured, before the title fields are set.
		loadRankItems();
		Context context = super.getContext();
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = context.getString(LabelStringIds.rankBoardTitle);
		mRightBtnEnable = false;
		mRightBtnTxt = null;
		mRightAction = null;
		mIsBottomBarEnable = true;
		mIsContentScroll = false;
	}
	
	/**
	 * The same SessionHandler that supplies the list is handed to RefreshCallback, so that handler
	 * is the one reset and refreshed after a successful reply.
	 */
	private void loadRankItems() {
		SessionHandler dataHelper = new SessionHandler(getContext());
		List refresher = dataHelper.getSessionList();
		RefreshCallback deliver = new RefreshCallback(this, dataHelper);
		add(deliver);
		PlatformFacade.getInstance().submitUserRankInfo(refresher, getContext(), deliver);
	}

	@Override
	protected void _initContent(boolean viewRecreated, int viewId) {
		if (viewRecreated) {
			readArguments();
			// readArguments runs first so that page requests use the final appId; the controller
			// is then bound to the list, this page's callbacks and the page-size helper before it
			// starts.
			listLoader.init(super.getContext(), rankList, this, pageHelper);
			listLoader.start();
		}
	}
	
	@Override
	public View onPrepareEmptyView(LayoutInflater inflater) {
		View emptyView = (NdListBlankView) inflater.inflate(
				LayoutIds.listBlankLayout, null);
		return emptyView;
	}

	@Override
	public View onPrepareFooterView(LayoutInflater inflater) {
		View footerView = (NdListViewFooter) inflater.inflate(
				LayoutIds.listFooterLayout, null);
		return footerView;
	}

	@Override
	public void onLoading(View emptyView) {
		NdListBlankView blankView = (NdListBlankView) emptyView;
		blankView.setLoadingDefaultHint(0);
	}

	@Override
	public void onNoData(View emptyView, int errorCode) {
		NdListBlankView blankView = (NdListBlankView) emptyView;
		blankView.setNoDataHint(LabelStringIds.noDataHint);
	}

	/**
	 * Each request gets its own PageCallback, registered with add, which hands the reply to
	 * listLoader.
	 */
	@Override
	public void requestPage(int page) {
		PlatformFacade facade = PlatformFacade.getInstance();
		PageCallback listener = new PageCallback(this);
		add(listener);
		NdPagination pagination = new NdPagination();
		pagination.setPageIndex(page + 1);
		pagination.setPageSize(pageHelper.getPageSize());
		facade
				.getRankListByApp(appId,
						super.getContext(), listener);
	}
	
	@Override
	public void onItemDataReady(ItemHolder holder, Object data) {
		bindItem(holder, (NdRankInfo) data);
	}
	
	/**
	 * The holder must be a LeaderBoardCategoryHolder, which initItemHolder provides for rows
	 * created here.
	 */
	public void bindItem(ItemHolder viewHolder, NdRankInfo info) {
		LeaderBoardCategoryHolder content = (LeaderBoardCategoryHolder) viewHolder;
		content.bind(info);
	}

	@Override
	public ItemHolder initItemHolder(View container) {
		return new LeaderBoardCategoryHolder(
				(NdCategoryPlusImageItem) container);
	}

	@Override
	public View getItemView(LayoutInflater inflater) {
		return (NdCategoryPlusImageItem) inflater.inflate(
				LayoutIds.categoryPlusItemLayout, null);
	}

	@Override
	public void onItemDataLoading(ItemHolder holder) {
		((LeaderBoardCategoryHolder) holder).clear();
	}
	
	@Override
	public void onClickItem(Object wrapper, ItemHolder holder) {
		openRankBoard((NdRankInfo) wrapper, holder);
	}

	/**
	 * Passes the uin read from the arguments, so the switcher page hides its own-scope button when
	 * that uin is someone else's.
	 */
	public void openRankBoard(NdRankInfo data, ItemHolder holder) {
		LeaderBoardSwitcherContent.launch(data.getLeaderBoardId(), uin);
	}
	
	@Override
	public void onUpdateFooterView(View footerView, int loadedItems,
			int availableItems, boolean requesting) {
		NdListViewFooter footer = (NdListViewFooter) footerView;
		// The footer is busy while a page is being requested.
		footer.setBusy(requesting);
	}
}
