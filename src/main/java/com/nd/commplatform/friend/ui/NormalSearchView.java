/*
 * Searches users by account text, either among friends or among strangers, and shows the results
 * as a paged list. saveSearchType caches the type under params id 3001 and opens frame 3003. On a
 * reload, loadSearchType reads and drops that type, turns it into the request type and sets the
 * title, and the PagedListController is bound to the result ListView. Each requestPage call sends
 * the input's current text with that request type, and the callbacks here fill the empty view, the
 * footer and the user item holders.
 */
package com.nd.commplatform.friend.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.BackgroundResources;
import com.nd.commplatform.res.DrawableRes;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdStrangerUserInfo;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.listitem.BaseUserHolder;
import com.nd.commplatform.listitem.ItemHolder;
import com.nd.commplatform.listitem.ListCallbacks;
import com.nd.commplatform.listitem.PageListDataSource;
import com.nd.commplatform.listitem.PagedListController;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdListBlankView;
import com.nd.commplatform.widget.NdListViewFooter;
import com.nd.commplatform.widget.NdUserListItem;

public class NormalSearchView extends NdFrameInnerContent implements ListCallbacks {
	private static final String TAG = "NdNormalSearchFriendView";
	private ListView listView;
	EditText searchInput;
	PagedListController loader = new PagedListController();
	private PageListDataSource pageSizeProvider = new PageListDataSource();
	/**
	 * Holds the text the input had when initView ran.
	 */
	String initialKeyword = "";
	public static void saveSearchType(int searchType) {
		// Any value other than 0 or 1 is ignored, and no frame is opened.
		if (searchType == TYPE_STRANGER || searchType == TYPE_FRIEND) {
			ContentParams params = new ContentParams(3001);
			params.putValue(SEARCH_TYPE_KEY, searchType);
			FrameNavigator.openFrame(3003, params);
		}
	}
	/**
	 * Replaces each user's nick name in place with PlatformMapBuilder.resolveNickName(uin, current
	 * nick) and returns the same list. A null page or list is returned unchanged.
	 */
	final NdPageList fillNickNames(NdPageList pageList){
		if(null != pageList && null!=pageList.getList()){
			final int length = pageList.getList().size();
			for(int i=0;i<length;i++){
				NdStrangerUserInfo uinfo=(NdStrangerUserInfo)pageList.getList().get(i);
				uinfo.getBaseUserInfo().setNickName(
						PlatformMapBuilder.resolveNickName(uinfo.getBaseUserInfo().getUin(),
								uinfo.getBaseUserInfo().getNickName()));
			}
		}
		return pageList;
	}
	public static final String SEARCH_TYPE_KEY = "NormalSearchType";
	public static final int TYPE_STRANGER = 0;
	public static final int TYPE_FRIEND = 1;
	private void loadSearchType() {
		ContentParams params = FrameNavigator
				.getCachedParams(3001);
		// When no params or no type value are cached, the search is for friends.
		int type = TYPE_FRIEND;
		if (params != null) {
			Integer i = (Integer) params.getValue(SEARCH_TYPE_KEY);
			type = (i != null ? i : TYPE_FRIEND);
			FrameNavigator.removeCachedParams(3001);
		}
		// stranger search is sent as request type 1, everything else as 2
		this.searchType = (type == 0 ? 1 : 2);

		// searchType is always 1 or 2 at this point, so exactly one title is set.
		if(2==searchType)
			mTitle = super.getContext().getString(LabelStringIds.TITLE_FRIEND_SEARCH);
		else if(1==searchType)
			mTitle = super.getContext().getString(LabelStringIds.TITLE_STRANGER_SEARCH);

		// configureFrameView sets no title, so the title bar gets its title only through this
		// call.
		notifyTitleBarStatus();
	}
	
	public void bindStranger(ItemHolder item,NdStrangerUserInfo fromItem){
		
		BaseUserHolder hd = (BaseUserHolder)item;
		hd.bindChecked(fromItem);
	}
	
	public void openUserInfo(NdStrangerUserInfo itemData,ItemHolder item){
		ProfileNavigator.openUserProfile(itemData.getBaseUserInfo().getUin());
	}
	
	/**
	 * Holds the request type, 1 for stranger search and 2 otherwise. It stays 0 until
	 * loadSearchType runs.
	 */
	private int searchType;
	public NormalSearchView(Context context) {
		super(context);
	}
	
	@Override
	protected void _initContent(boolean reload, int entranceId) {
		if(reload){
			this.loadSearchType();
			loader.init(super.getContext(), listView, this, pageSizeProvider);
		}
		// Runs on every init, so the input loses focus and the keyboard is hidden even when the
		// page is not reloaded.
		searchInput.clearFocus();
		FrameNavigator.hideKeyboard();
	}
	
	@Override
	protected void configureFrameView() {
		Context context = super.getContext();
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mRightBtnEnable = true;
		mRightBtnTxt = context.getString(LabelStringIds.SEARCH_BUTTON);
		mRightAction = new SearchClickListener2(this);
		mIsBottomBarEnable = true;
		mIsContentScroll = false;
	}

	@Override
	public View getItemView(LayoutInflater inflater) {
		NdUserListItem itemView = (NdUserListItem) inflater.inflate(
				LayoutIds.friend_search_item, null);
		itemView.setBackgroundResource(DrawableRes.nd_comm_item_bg);
		return itemView;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.friend_search_list, null, false);
	}
	
	@Override
	public ItemHolder initItemHolder(View itemView) {
		// Every row's holder is built around a StrangerInfoWrapper that refers back to this view.
		return new BaseUserHolder((NdUserListItem) itemView, new StrangerInfoWrapper(this));
	}
	
	@Override
	protected void initView(View parent) {
		this.searchInput = (EditText)parent.findViewById(ViewIds.ndComm_friend_search_input);
		this.initialKeyword = searchInput.getText().toString();
		this.listView = (ListView)parent.findViewById(ViewIds.ndComm_friend_search_list);
		// The root view gets the content background.
		parent.setBackgroundResource(BackgroundResources.BG_CONTENT);
	}

	@Override
	public void onClickItem(Object item_data, ItemHolder item_holder) {
		this.openUserInfo((NdStrangerUserInfo)item_data,item_holder);
	}

	@Override
	public void onItemDataLoading(ItemHolder item_holder) {
		((BaseUserHolder)item_holder).clear();
	}

	/**
	 * The cast relies on every item being an NdStrangerUserInfo.
	 */
	@Override
	public void onItemDataReady(ItemHolder item_holder, Object item_data) {
		this.bindStranger(item_holder, (NdStrangerUserInfo)item_data);
		
	}

	@Override
	public void onLoading(View emptyView) {
		((NdListBlankView)emptyView).setLoadingDefaultHint(0);
	}

	@Override
	public void onNoData(View emptyView, int result) {
		((NdListBlankView)emptyView).setNoDataHint(LabelStringIds.NO_DATA_HINT);
		
	}

	@Override
	public View onPrepareEmptyView(LayoutInflater inflater) {
		return (NdListBlankView)inflater.inflate(LayoutIds.ndcomm_list_blank, null);
	}

	@Override
	public View onPrepareFooterView(LayoutInflater inflater) {
		return (NdListViewFooter)inflater.inflate(LayoutIds.ndcomm_list_footer, null);
	}

	/**
	 * The footer's busy flag is driven by requesting, not by the counts.
	 */
	@Override
	public void onUpdateFooterView(View footerView, int loadedItems, int availableItems,
			boolean requesting) {
		((NdListViewFooter)footerView).setBusy(requesting);	
	}

	/**
	 * The keyword is read from the input when each page is requested. Page index 0 from the
	 * controller is sent as page 1.
	 */
	@Override
	public void requestPage(int pageIndex) {
		PlatformFacade service = PlatformFacade.getInstance();
		StrangerPageCallback2 listener = new StrangerPageCallback2(this);
		super.add(listener);
		NdPagination pagination =new NdPagination();
		pagination.setPageIndex(pageIndex+1);
		pagination.setPageSize(this.pageSizeProvider.getPageSize());
		service.searchUserByAccount(searchInput.getText().toString(), this.searchType, pagination,super.getContext(), listener);
	}


}
