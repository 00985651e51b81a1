/*
 * Hosts the friend list, its section strip and an empty-state view, and routes data between them.
 * The views are found after inflation, and init must run next to create the adapter and wire the
 * callbacks before updateFriendList or search is used. updateFriendList starts an asynchronous
 * sort, and SortedFriendListener finishes the update when it completes. Helper listeners reach the
 * views through the package-private fields.
 */
package com.nd.commplatform.friend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.update.Profile;
import com.nd.commplatform.widget.NdListBlankView;

public class NdFriendSectionPanel extends RelativeLayout {
	
	FriendHeaderListView mListView;
	FriendListAdapter mAdapter;
	FriendSectionSwitcher mSwitcher;
	NdListBlankView mBlankView;
	
	OnSortedItem mSortedListener;
	OnChoiceListItem mListener;

	public NdFriendSectionPanel(Context context) {
		super(context);
	}
	
	public NdFriendSectionPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NdFriendSectionPanel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		// These casts and the calls below assume the inflated layout contains all three ids with
		// these view types.
		mListView = (FriendHeaderListView)super.findViewById(ViewIds.FRIEND_LIST);
		mSwitcher = (FriendSectionSwitcher)super.findViewById(ViewIds.SECTION_SWITCHER);
		mBlankView = (NdListBlankView)super.findViewById(ViewIds.LIST_BLANK);
		mBlankView.setLoadingDefaultHint(0);
		mListView.setEmptyView(mBlankView);
	}
	
	public void init() {
		mAdapter = new FriendListAdapter(super.getContext());
		mAdapter.setItemCallback(new ListCallbacks(this));
		
		mListView.setAdapter(mAdapter);
		
		final LayoutInflater inflater =
				(LayoutInflater)super.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View v = inflater.inflate(LayoutIds.SECTION_HEADER, mListView, false);
		mListView.setPinnedHeaderView(v);
		
		// The adapter also receives scroll events, and ListCallbacks fades the pinned header
		// through the adapter.
		mListView.setOnScrollListener(mAdapter);
		mSwitcher.setOnSwitchSectionListener(new SectionSwitchListener(this));
	}
	
	public void destroy() {
		if (mAdapter != null) {
			// Stops an unfinished sort, so its result is not delivered after the panel is gone.
			mAdapter.cancelSort();
		}
	}
	
	public void updateFriendList(Profile[] friends) {
		if (mSortedListener != null) {
			mSortedListener.beforeSorted();
		}

		// The loading hint shows until SortedFriendListener swaps in the no-data text.
		mBlankView.setLoadingDefaultHint(0);
		mAdapter.startSort(friends, new FriendNameConverter2(this), new SortedFriendListener(this));
	}

	public void search(String text) {
		mAdapter.setFilterText(text);
	}
	
	public void setOnSortedItem(OnSortedItem onSortedItem) {
		mSortedListener = onSortedItem;
	}
	
	public void setOnChoiceListItem(OnChoiceListItem choiceListItem) {
		mListener = choiceListItem;
	}

	public interface OnChoiceListItem {
		public void onChoiceListItem(Profile friend);
	}

	public interface OnSortedItem {
		public void beforeSorted();
		public void afterSorted();
	}
	
}
