/*
 * Shows a paged list of the user's friends who have not played a given app, and hands a chosen
 * friend to the invite message editor. startInvite caches the message and app id under 117 and
 * shows content 3008. On open, _initContent reads and clears those params, binds
 * PagedListController to listView with this class as its ListCallbacks and pageConfig for page
 * settings, and starts it. Later calls only call notifyChanged. The ListCallbacks methods do the
 * rest: requestPage fetches a page, getItemView and initItemHolder build rows, and
 * onItemDataLoading and onItemDataReady clear and fill them.
 */
package com.nd.commplatform.frame.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.listitem.ListCallbacks;
import com.nd.commplatform.listitem.PagedListController;
import com.nd.commplatform.listitem.ItemHolder;
import com.nd.commplatform.listitem.InviteFriendHolder;
import com.nd.commplatform.listitem.PageListDataSource;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdInviteFriendListItem;
import com.nd.commplatform.widget.NdListBlankView;
import com.nd.commplatform.widget.NdListViewFooter;

import java.util.List;

public class InviteFriendListContent extends NdFrameInnerContent implements ListCallbacks {

	private ListView listView;
	PagedListController listLoader = new PagedListController();
	private PageListDataSource pageConfig = new PageListDataSource();
	/**
	 * Defaults to the current app's id and is replaced by the cached "app" value when one is
	 * present.
	 */
	private int appId = PlatformFacade.getInstance().getAppId();
	private String inviteDesc;

	public InviteFriendListContent(Context context) {
		super(context);
	}

	public InviteFriendListContent(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static void startInvite(String message, int appId) {
		ContentParams params = new ContentParams(117);
		params.putValue("inviteDesc", message);
		params.putValue("app", appId);
		FrameNavigator.showContent(
				3008,
				params);
	}

	/**
	 * Only the first selected friend is passed on, so an empty list throws
	 * IndexOutOfBoundsException.
	 */
	final void openEditor(List<FriendSelectItem> list) {
		InviteMessageEditContent.startEdit(list.get(0), inviteDesc);
	}

	static NdPageList convertPage(NdPageList page) {
		return FriendSelectItem.wrapFriendList(page);
	}

	private void loadArguments() {
		ContentParams param = FrameNavigator
				.getCachedParams(117);
		if (null != param) {
			inviteDesc = (String) param.getValue("inviteDesc");

			Integer appId = (Integer) param.getValue("app");
			if (null != appId) {
				this.appId = appId;
			}
		}

		// Cleared even when nothing was cached, so the params serve at most one open.
		FrameNavigator.removeCachedParams(117);
	}

	public void bindItem(ItemHolder h, FriendSelectItem item) {
		InviteFriendHolder holder = (InviteFriendHolder) h;
		holder.bind(item);
	}

	/**
	 * Does nothing; row taps arrive here through onClickItem.
	 */
	public void handleItemClick(FriendSelectItem item, ItemHolder holder) {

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
			loadArguments();
			// listView must already be set by initView, since the controller is bound to it here.
			listLoader.init(super.getContext(), listView, this, pageConfig);
			listLoader.start();
		} else {
			// Later calls skip reloading arguments and call notifyChanged on the existing
			// controller.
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
		super.mTitle = context.getString(LabelStringIds.nd_chooseuser_title);
		super.mRightBtnEnable = false;
		super.mIsBottomBarEnable = true;
		super.mIsContentScroll = false;
	}

	@Override
	public View getItemView(LayoutInflater inflater) {
		// Each row is an NdInviteFriendListItem, and initItemHolder relies on that type when it
		// casts the view back.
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
		// Each row holder gets its own FriendItemWrapper and a FriendResultCallback click
		// listener, both tied to this content.
		InviteFriendHolder holder = new InviteFriendHolder(itemView,
				new FriendItemWrapper(this));
		holder.setClickListener(new FriendResultCallback(this));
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
		FriendSelectItem info = (FriendSelectItem) item;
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
		// An empty result shows the nd_friend_none hint whatever the reason code is.
		view.setNoDataHint(LabelStringIds.nd_friend_none);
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
		NdListViewFooter footer = (NdListViewFooter) footerView;
		// The footer is busy while a page is being requested.
		footer.setBusy(requesting);

	}

	@Override
	public void onItemDataLoading(ItemHolder holder) {
		((InviteFriendHolder) holder).clear();

	}

	@Override
	public void onItemDataReady(ItemHolder h, Object item) {
		// The item is cast to FriendSelectItem and bound through bindItem's InviteFriendHolder.
		bindItem(h, (FriendSelectItem) item);
	}

	@Override
	public void requestPage(int pageIndex) {
		PlatformFacade skd = PlatformFacade.getInstance();
		FriendPageCallback callback = new FriendPageCallback(this);
		add(callback);

		NdPagination pagination = new NdPagination();
		// The controller counts pages from 0 and the request counts from 1, so controller page 0
		// becomes request page 1 and page 2 becomes page 3.
		pagination.setPageIndex(pageIndex + 1);
		pagination.setPageSize(this.pageConfig.getPageSize());
		// The request carries appId, so the list follows the app passed to startInvite, or the
		// current app when none was cached.
		skd.getUnplayedFriends(pagination, appId, super.getContext(), callback);
	}
}
