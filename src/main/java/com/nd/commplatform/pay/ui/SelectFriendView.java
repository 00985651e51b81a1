/*
 * Lists the user's friends so one can be chosen to pay for a purchase. PagedListController drives
 * the ListView, using this class for list callbacks and, in choice mode, for selection callbacks.
 * requestPage serves every profile from PlatformFacade as a single page. When selected items are
 * reported, the first item's uin is stored in cached params 5002 and navigation moves to page
 * 1207. inflate must set listView before _initContent passes it to the controller. The title bar's
 * done button goes to ClickListener.
 */
package com.nd.commplatform.pay.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.res.Res.LabelStringIds;
import com.nd.commplatform.res.Res.LayoutIds;
import com.nd.commplatform.res.Res.ViewIds;
import com.nd.commplatform.listitem.ImageSelectListener;
import com.nd.commplatform.listitem.ImageItem;
import com.nd.commplatform.listitem.ItemHolder;
import com.nd.commplatform.listitem.ListCallbacks;
import com.nd.commplatform.listitem.PageListDataSource;
import com.nd.commplatform.listitem.PagedListController;
import com.nd.commplatform.listitem.PayFriendHolder;
import com.nd.commplatform.listitem.UserProfileData;
import com.nd.commplatform.update.Profile;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdListBlankView;
import com.nd.commplatform.widget.NdListViewFooter;
import com.nd.commplatform.widget.NdPayFriendListItem;

import java.util.List;

public class SelectFriendView extends NdFrameInnerContent implements
		ImageSelectListener, ListCallbacks {
	private static final String TAG = "NDPaySelectFriendView";
	private ListView listView;

	/**
	 * Package-private so that ClickListener in this package can reach the controller.
	 */
	PagedListController listController = new PagedListController();
	private PageListDataSource pageLoader = new PageListDataSource(100000);

	public SelectFriendView(Context context) {
		super(context);
	}

	@Override
	public void onClickItem(Object object, ItemHolder itemHolder) {
		handleItemClick((Profile) object, itemHolder);
	}

	// Stores the chosen friend's uin and moves on to the request page.
	private void reportUin(String uin) {
		// Does nothing when params 5002 are absent, so the navigation happens only when an earlier
		// step has created them.
		ContentParams cachedParams = FrameNavigator.getCachedParams(5002);
		if (cachedParams != null) {
			cachedParams.putValue("uin", uin);
			FrameNavigator.navigateTo(1207, null);
		}
	}

	@Override
	public void onItemSelected(View item, boolean isSelected) {

	}

	@Override
	public void onItemsLoaded(ImageItem[] items) {
		// Ignores a null or empty result. With several items only the first uin is used.
		if ((items != null) && (items.length > 0)) {
			((Profile) items[0].payload).getUin();
			reportUin((((Profile) items[0].payload).getUin()));
		}
	}

	public void bindItemData(ItemHolder holder, Profile item) {
		((PayFriendHolder) holder).bind(item);
	}

	@Override
	public void onItemDataLoading(ItemHolder holder) {
		((PayFriendHolder) holder).showDefaultHeader();
	}

	@Override
	public void onItemDataReady(ItemHolder holder, Object item) {
		bindItemData(holder, (Profile) item);
	}

	public void handleItemClick(Profile item, ItemHolder holder) {

	}

	@Override
	protected void _initContent(boolean isInit, int initTag) {
		if (isInit) {
			// The controller is set up and started only on the first init, so re-inits keep the
			// list already loaded.
			listController.init(super.getContext(), listView, this, pageLoader);
			listController.setChoiceMode(true, this);
			listController.start();
		}
	}

	@Override
	protected void configureFrameView() {
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = getContext().getString(LabelStringIds.label_title_pay_for_another);
		mRightBtnEnable = true;
		mRightBtnTxt = getContext().getString(LabelStringIds.label_done);
		mRightAction = new ClickListener(this);
		mIsBottomBarEnable = false;
		mIsContentScroll = false;
	}
	
	@Override
	protected View inflate(LayoutInflater inflater) {
		View content = inflater.inflate(
				LayoutIds.layout_select_friend, null, false);
		// listView is captured here because _initContent hands it to the controller, and initView
		// does not set it.
		listView = ((ListView) content.findViewById(ViewIds.view_list));
		return content;
	}

	@Override
	protected void initView(View content) {

	}

	@Override
	public View onPrepareEmptyView(LayoutInflater inflater) {
		return (NdListBlankView) inflater.inflate(LayoutIds.layout_list_empty, null);
	}

	@Override
	public View onPrepareFooterView(LayoutInflater inflater) {
		return (NdListViewFooter) inflater.inflate(LayoutIds.layout_list_footer, null);
	}

	@Override
	public void onLoading(View emptyView) {
		((NdListBlankView) emptyView).setLoadingDefaultHint(0);
	}

	@Override
	public void onNoData(View emptyView, int response) {
		((NdListBlankView) emptyView).setNoDataHint(LabelStringIds.label_no_friends);
		// With no friends the done button is disabled and the title bar is refreshed so that the
		// change shows.
		mRightBtnEnable = false;
		notifyTitleBarStatus();
	}

	@Override
	public void onUpdateFooterView(View footer, int loadedItems, int availableItems,
			boolean requesting) {
		((NdListViewFooter) footer).setBusy(requesting);
	}

	@Override
	public View getItemView(LayoutInflater inflater) {
		return (NdPayFriendListItem) inflater.inflate(
				LayoutIds.layout_select_friend_item, null);
	}

	@Override
	public ItemHolder initItemHolder(View itemView) {
		// Each row gets its own PayFriendHolder with a new UserProfileData, and bind and
		// showDefaultHeader later cast the holder back.
		return new PayFriendHolder((NdPayFriendListItem) itemView,
				new UserProfileData());
	}

	// The whole friend list is served as one single page.
	@SuppressWarnings("unchecked")
	@Override
	public void requestPage(int pageIndex) {
		// pageIndex is ignored. With 7 friends the page size and the total count are both 7, so a
		// single page covers the whole list and the controller receives it through onDataLoaded.
		List<Profile> friends = PlatformFacade.getInstance().getProfiles();
		NdPageList page = new NdPageList();
		NdPagination pager = new  NdPagination();
		pager.setPageIndex(1);
		pager.setPageSize(friends.size());
		page.setPagination(pager);
		page.setTotalCount(friends.size());
		page.setList(friends);
		listController.onDataLoaded(0, page);
	}
}
