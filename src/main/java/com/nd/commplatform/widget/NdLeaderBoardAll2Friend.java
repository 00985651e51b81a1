/*
 * Leaderboard panel that shows a paged ranking list and a pinned row for the current user. Callers
 * set the board id, user scope, uin and container, then call startToFillData, which resets the
 * pinned row and hands the ListView and page source to a PagedListController. The controller calls
 * back through ListCallbacks to inflate rows, blank and footer views, bind data, and request
 * pages. requestPage queries PlatformFacade with a LeaderBoardCallback. The package-level helpers
 * convert, which rewrites nicknames, and updateCurrentUserRank, which fills the pinned row, are
 * available to that callback.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.resource.LabelStringIds;
import com.nd.commplatform.resource.LayoutIds;
import com.nd.commplatform.resource.ViewIds;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdRankPageList;
import com.nd.commplatform.entry.NdUserRankInfo;
import com.nd.commplatform.friend.ui.ProfileNavigator;
import com.nd.commplatform.listitem.ItemHolder;
import com.nd.commplatform.listitem.LeaderboardRowHolder;
import com.nd.commplatform.listitem.ListCallbacks;
import com.nd.commplatform.listitem.PageListDataSource;
import com.nd.commplatform.listitem.PagedListController;

import java.util.List;

public class NdLeaderBoardAll2Friend extends RelativeLayout implements ListCallbacks {
	private static final String TAG = NdLeaderBoardAll2Friend.class.getSimpleName();
	
	/**
	 * Drives paging for mListView and is re-initialised on every startToFillData call.
	 */
	PagedListController mAdapter = new PagedListController();
	
	/**
	 * Each request reads its page size from this source.
	 */
	private PageListDataSource mDataMode = new PageListDataSource();
	
	private ListView mListView;

	private LeaderboardRowHolder mCurrentUserHolder;
	
	private NdFrameInnerContent mParent;
	
	private String mLeaderBoardId;
	
	private String mUin;
	
	/**
	 * -1 means unset; startToFillData does nothing until a real scope is given.
	 */
	private int    mUserScope = -1;
	
	/**
	 * Set once a current-user rank is bound, so that onNoData does not overwrite the pinned row
	 * with the empty state.
	 */
	private boolean mCurrentUserRankSetted = false;
	
	
	public NdLeaderBoardAll2Friend(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public NdLeaderBoardAll2Friend(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NdLeaderBoardAll2Friend(Context context) {
		super(context);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		init();
	}

	
	public void setContainer(NdFrameInnerContent content) {
		mParent = content;
	}
	
	public void setLeaderBoardId(String boardId) {
		mLeaderBoardId = boardId;
	}
	
	public void setUin(String uin) {
		mUin = uin;
	}
	
	public void setUserScope(int userScope) {
		mUserScope = userScope;
	}
	
	private void init() {
		// The pinned row is cleared at once so it shows no stale data before the first response.
		mCurrentUserHolder = new LeaderboardRowHolder((NdLeaderBoardListItem) findViewById(ViewIds.CURRENT_USER_ITEM));
		mCurrentUserHolder.clear();
		
		mListView = (ListView) findViewById(ViewIds.LIST_VIEW);

	}
	
	public void startToFillData() {
		// Both a board id and a scope are required; without either, no request is made and the
		// list keeps its current contents.
		if (mLeaderBoardId == null || -1 == mUserScope) {
			return;
		}
		
		// Resets the flag so a rank from an earlier fill cannot suppress the empty state for the
		// new query.
		mCurrentUserRankSetted = false;
		mCurrentUserHolder.clear();
		mAdapter.init(getContext(), mListView, this, mDataMode);
		mAdapter.start();
	}
	
	@Override
	public View getItemView(LayoutInflater inflater) {
		return (NdLeaderBoardListItem)inflater.inflate(LayoutIds.LEADERBOARD_ITEM, null);
	}

	@Override
	public ItemHolder initItemHolder(View itemView) {
		return new LeaderboardRowHolder((NdLeaderBoardListItem) itemView);
	}

	@Override
	public void onItemDataLoading(ItemHolder holder) {
		((LeaderboardRowHolder)holder).clear();
	}

	public void onItemDataReady(ItemHolder holder, NdUserRankInfo rankInfo) {
		((LeaderboardRowHolder)holder).bind(rankInfo);
	}

	/**
	 * This is the controller's generic callback; it narrows the data to NdUserRankInfo, so any
	 * other type throws ClassCastException.
	 */
	@Override
	public void onItemDataReady(ItemHolder holder, Object data) {
		onItemDataReady(holder, (NdUserRankInfo) data);
	}

	/**
	 * Opens the profile of the tapped user, identified by its uin.
	 */
	public void onClickItem(NdUserRankInfo rankInfo, ItemHolder holder) {
		ProfileNavigator.openUserProfile(rankInfo.getUin());
	}

	@Override
	public void onClickItem(Object item, ItemHolder holder) {
		onClickItem((NdUserRankInfo) item, holder);
	}
	
	/**
	 * Passes 0 as the background resource, so the blank view has no background image while
	 * loading.
	 */
	@Override
	public void onLoading(View blankView) {
		((NdListBlankView) blankView).setLoadingDefaultHint(0);
	}

	@Override
	public void onNoData(View blankView, int errID) {
		// Falls back to the empty pinned row only when no current-user rank has been bound during
		// this fill.
		if (!mCurrentUserRankSetted) {
			mCurrentUserHolder.showEmpty();
		}
		((NdListBlankView) blankView).setNoDataHint(LabelStringIds.NO_DATA_HINT);
	}

	@Override
	public View onPrepareEmptyView(LayoutInflater inflater) {
		return (NdListBlankView)inflater.inflate(LayoutIds.EMPTY_VIEW, null);
	}

	@Override
	public View onPrepareFooterView(LayoutInflater inflater) {
		return (NdListViewFooter)inflater.inflate(LayoutIds.FOOTER_VIEW, null);
	}
	
	/**
	 * The footer shows only whether a request is in flight; the loaded and available counts are
	 * ignored.
	 */
	@Override
	public void onUpdateFooterView(View footerView, int loadedItems, int availableItems,
			boolean requesting) {
		((NdListViewFooter)footerView).setBusy(requesting);
	}
	
	@Override
	public void requestPage(int nextPage) {
		PlatformFacade facade = PlatformFacade.getInstance();
		LeaderBoardCallback callback = new LeaderBoardCallback(this);
		// Without a container, the callback is not registered, but the request is still sent.
		if (mParent != null) {
			mParent.add(callback);
		}
		NdPagination pagination = new NdPagination();
		// nextPage is shifted by one, so nextPage 0 is sent as page index 1.
		pagination.setPageIndex(nextPage+1);
		pagination.setPageSize(mDataMode.getPageSize());
		facade.getPlayerRankList(pagination, mLeaderBoardId, mUin, 0, mUserScope, getContext(), callback);
	}
	
	/**
	 * Replaces each entry's nickname in place with PlatformMapBuilder.getDisplayName for its uin.
	 * A null page or a null list passes through unchanged, and the same object is returned.
	 */
	final NdRankPageList convert(NdRankPageList pageList) {
		if (null != pageList) {
			List<NdUserRankInfo> rankInfos = pageList.getList();
			if (null != rankInfos) {
				NdUserRankInfo rankInfo;
				for(int i = 0, count=rankInfos.size(); i < count; ++i) {
					rankInfo = rankInfos.get(i);
					rankInfo.setNickName(PlatformMapBuilder.getDisplayName(rankInfo.getUin(), rankInfo.getNickName()));
				}
			}
		}
		return pageList;
	}
	
	/**
	 * A null rank is ignored, which leaves both the pinned row and the flag untouched.
	 */
	final void updateCurrentUserRank(NdUserRankInfo userRank) {
		if (null != userRank) {
			mCurrentUserRankSetted = true;
			mCurrentUserHolder.bind(userRank);
		}
	}

}
