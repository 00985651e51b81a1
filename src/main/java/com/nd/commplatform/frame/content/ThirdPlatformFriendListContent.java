/*
 * open caches the chosen platform under 111 and shows content 3010, while close caches it the same
 * way but calls popTo for 3010. On open, _initContent first runs loadPlatform, which reads and
 * clears the params and builds the title from the platform name. It then binds PagedListController
 * to listView and starts it; later calls only call notifyChanged. Each page request sends the
 * platform's type, parsed as an int, with a one-based page index. bindUserInfo hands the first
 * user of a list to ThirdPlatformMessageContent.launch.
 */
package com.nd.commplatform.frame.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.listitem.ListCallbacks;
import com.nd.commplatform.listitem.PagedListController;
import com.nd.commplatform.listitem.ItemHolder;
import com.nd.commplatform.listitem.InviteFriendItemHolder;
import com.nd.commplatform.listitem.PageListDataSource;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.entry.ThirdPlatformUserInfo;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdInviteFriendListItem;
import com.nd.commplatform.widget.NdListBlankView;
import com.nd.commplatform.widget.NdListViewFooter;

import java.util.List;

/**
 * Paged list of the user's friends on one third-party platform. It supplies rows and views to
 * listLoader as its ListCallbacks. The platform arrives through the params cached under key
 * 111.
 */
public class ThirdPlatformFriendListContent extends NdFrameInnerContent
		implements ListCallbacks {

	private ListView listView;
	PagedListController listLoader = new PagedListController();
	private PageListDataSource pageConfig = new PageListDataSource();
	/**
	 * Set by loadPlatform; requestPage dereferences it, so it must be loaded before the first page
	 * is requested.
	 */
	NdThirdPartyPlatform thirdPlatform;

	public ThirdPlatformFriendListContent(Context context) {
		super(context);
	}

	void bindUserInfo(List<ThirdPlatformUserInfo> listData,
			NdThirdPartyPlatform thirdPlatform) {
		// Only the first user is used, and an empty list throws IndexOutOfBoundsException.
		ThirdPlatformUserInfo user = listData
				.get(0);
		ThirdPlatformMessageContent.launch(user, thirdPlatform);
	}

	public static void open(NdThirdPartyPlatform thirdPlatform) {
		ContentParams params = new ContentParams(111);
		params.putValue("ndThirdPartyPlatform", thirdPlatform);
		FrameNavigator.showContent(3010,
				params);
	}

	public static void close(NdThirdPartyPlatform thirdPlatform) {
		ContentParams params = new ContentParams(111);
		params.putValue("ndThirdPartyPlatform", thirdPlatform);
		FrameNavigator.popTo(3010,
				params);
	}
	
	private void loadPlatform() {
		ContentParams params = FrameNavigator.getCachedParams(111);
		if(params != null) {
			thirdPlatform = (NdThirdPartyPlatform)params.getValue("ndThirdPartyPlatform");
			// Params without a platform make getName throw NullPointerException here.
			mTitle = getContext().getString(LabelStringIds.nd_thirdplatform_friend_list_title, thirdPlatform.getName());
            // configureFrameView sets no title, so the title bar is refreshed here once the
            // platform name is known.
            notifyTitleBarStatus();
		}
		// Cleared even when nothing was cached, so the params serve one open only.
		FrameNavigator.removeCachedParams(111);
	}

	public void bindItem(ItemHolder h, ThirdPlatformUserInfo info) {
		InviteFriendItemHolder holder = (InviteFriendItemHolder) h;
		holder.bind(info);
	}

	/**
	 * Does nothing; row taps reach it through onClickItem.
	 */
	public void handleItemClick(
			ThirdPlatformUserInfo info, ItemHolder holder) {

	}

	/*
	 * (non-PMDoc)
	 * 
	 * @see com.nd.commplatform.widget.NdFrameInnerContent#_initContent(boolean,
	 * int)
	 */
	@Override
	protected void _initContent(boolean isOpen, int tag) {
		if (isOpen) {
			// loadPlatform runs before the controller starts, so thirdPlatform is set for
			// requestPage.
			loadPlatform();
			// listView comes from initView and must already be set here.
			listLoader.init(super.getContext(), listView,
					this, pageConfig);
			listLoader.start();
		} else {
			listLoader.notifyChanged();
		}
	}

	/*
	 * (non-PMDoc)
	 * 
	 * @see com.nd.commplatform.widget.NdFrameInnerContent#configureFrameView()
	 */
	@Override
	protected void configureFrameView() {
		Context context = super.getContext();
		super.mTitleBarEnable = true;
		super.mLeftBtnEnable = true;
		super.mRightBtnEnable = false;
		super.mIsBottomBarEnable = true;
		super.mIsContentScroll = false;
	}

	@Override
	public View getItemView(LayoutInflater inflater) {
		return (NdInviteFriendListItem) inflater.inflate(
				LayoutIds.nd_com_platform_inviteuser_item, null);
	}

	/*
	 * (non-PMDoc)
	 * 
	 * @see com.nd.commplatform.widget.NdFrameInnerContent#inflate(android.
	 * view.LayoutInflater)
	 */
	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.nd_com_platform_inviteuserlist, null);
	}

	@Override
	public ItemHolder initItemHolder(View view) {
		NdInviteFriendListItem itemView = (NdInviteFriendListItem) view;
		// Rows use InviteFriendItemHolder with a ThirdPlatformUserCallback click listener tied to
		// this content.
		InviteFriendItemHolder holder = new InviteFriendItemHolder(
				itemView);
		holder
				.setClickListener(new ThirdPlatformUserCallback(
						this));
		return holder;
	}

	/*
	 * (non-PMDoc)
	 * 
	 * @see com.nd.commplatform.widget.NdFrameInnerContent#initView(android.
	 * view.View)
	 */
	@Override
	protected void initView(View v) {
		listView = (ListView) v.findViewById(ViewIds.nd_inviteuserlist_listview);
	}

	@Override
	public void onClickItem(Object item, ItemHolder holder) {
		ThirdPlatformUserInfo info = (ThirdPlatformUserInfo) item;
		handleItemClick(info, holder);
	}

	/*
	 * (non-PMDoc)
	 * 
	 * @see com.nd.commplatform.listitem.ListCallbacks#onLoading(android.view.View)
	 */
	@Override
	public void onLoading(View contentView) {
		NdListBlankView view = (NdListBlankView) contentView;
		view.setLoadingDefaultHint(0);
	}

	@Override
	public void onNoData(View contentView, int reason) {
		NdListBlankView view = (NdListBlankView) contentView;
		// An empty result shows the nd_thirdplatform_friend_none hint whatever the reason code is.
		view.setNoDataHint(LabelStringIds.nd_thirdplatform_friend_none);
	}

	/*
	 * (non-PMDoc)
	 * 
	 * @see com.nd.commplatform.listitem.ListCallbacks#onPrepareEmptyView(android.view
	 * .LayoutInflater)
	 */
	@Override
	public View onPrepareEmptyView(LayoutInflater inflater) {
		NdListBlankView emptyView = (NdListBlankView) inflater.inflate(
				LayoutIds.nd_com_platform_common_listblank_view, null);
		return emptyView;
	}

	/*
	 * (non-PMDoc)
	 * 
	 * @see com.nd.commplatform.listitem.ListCallbacks#onPrepareFooterView(android.view
	 * .LayoutInflater)
	 */
	@Override
	public View onPrepareFooterView(LayoutInflater inflater) {
		NdListViewFooter footer = (NdListViewFooter) inflater
				.inflate(LayoutIds.nd_com_platform_listfooter_common, null);
		return footer;
	}

	/*
	 * (non-PMDoc)
	 * 
	 * @see com.nd.commplatform.listitem.ListCallbacks#onUpdateFooterView(android.view
	 * .View, int, int, boolean)
	 */
	@Override
	public void onUpdateFooterView(View footerView, int loadedItems,
			int availableItems, boolean requesting) {
		// The footer is busy while a page is being requested.
		NdListViewFooter footer = (NdListViewFooter) footerView;
		footer.setBusy(requesting);

	}

	@Override
	public void onItemDataLoading(ItemHolder holder) {
		((InviteFriendItemHolder) holder).unbind();

	}

	@Override
	public void onItemDataReady(ItemHolder holder, Object item) {
		// Items are ThirdPlatformUserInfo objects and are bound through bindItem's
		// InviteFriendItemHolder.
		bindItem(holder, (ThirdPlatformUserInfo) item);

	}

	@Override
	public void requestPage(int pageIndex) {
		PlatformFacade skd = PlatformFacade.getInstance();
		PageListCallback2 callback = new PageListCallback2(this);
		NdPagination pagination = new NdPagination();
		// Controller pages start at 0 and request pages start at 1, so page 0 becomes 1 and page 4
		// becomes 5.
		pagination.setPageIndex(pageIndex + 1);
		pagination.setPageSize(this.pageConfig.getPageSize());
		add(callback);
		// The platform type must be a numeric string, such as "3", which is sent as 3; anything
		// else throws NumberFormatException.
		skd.getThirdPartyFriends(pagination,
				Integer.parseInt(thirdPlatform.getType()), super.getContext(),
				callback);
	}
}
