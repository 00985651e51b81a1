/*
 * Drives a non-scrolling user list. Users are wrapped as FriendEntry items, and setup attaches a
 * ViewListAdapter that calls back into this class to create and bind row holders. A delayed
 * ReloadRunnable then starts paged detail requests, and rows show details only for entries in
 * state 2.
 */
package com.nd.commplatform.uap;

import android.view.View;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.friend.ui.ProfileNavigator;
import com.nd.commplatform.listitem.BaseUserHolder;
import com.nd.commplatform.uap.model.ActivityUserInfo;
import com.nd.commplatform.uap.widget.NdNonScrollListView;
import com.nd.commplatform.uap.widget.ViewListAdapter;
import com.nd.commplatform.uap.widget.ViewListAdapter.ViewBinder;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdUserListItem;

import java.util.ArrayList;
import java.util.List;

public class ActivityUserNonScrollListHolder implements View.OnClickListener, ViewBinder {

	private static final String TAG = "NdActivityUserNonScrollListViewHolder";
	
	NdFrameInnerContent content;
	
	NdNonScrollListView listView;
	ViewListAdapter adapter;
	
	List<FriendEntry> items = new ArrayList<FriendEntry>();
	private List sourceList;
	
	public ActivityUserNonScrollListHolder( NdFrameInnerContent content, NdNonScrollListView listView, List sourceList ) {
		this.content = content;
		this.listView = listView;
		fillItems(sourceList);
	}
	
	private void fillItems( List list ) {
		sourceList = list;
		if (null != sourceList) {
			int size = sourceList.size();
			for ( int i = 0; i < size; i++ ) {
				FriendEntry entry = new FriendEntry();
				entry.remark = (ActivityUserInfo) sourceList.get(i);
				items.add(entry);
			}
		}
	}
	
	// requests at most 10 users whose info is not loaded yet
	final void fetchUserInfoPage() {
		List uinList = new ArrayList();
		// The scan stops at the eleventh pending entry, so each call asks for the next batch in
		// list order.
		int size = items.size();
		for ( int i = 0; i < size; i++ ) {
			FriendEntry lEntry = (FriendEntry) items.get(i);
			if (lEntry.state != 2) {
				if (uinList.size() < 10) {
					uinList.add(lEntry.remark.getUin());
				} else {
					break;
				}
			}
		}
		// When no entry is pending, a data refresh is posted and the list is made visible.
		// Otherwise the load indicator is turned on and the callback is registered with the
		// content frame before the request.
		if (uinList.size() <= 0 ) {
			listView.post(new NotifyDataRunnable(this));
			listView.setVisibility(View.VISIBLE);
		} else {
			PageUserInfoCallback callback = new PageUserInfoCallback(this);
			content.notifyLoadStatus(true);
			content.add(callback);
			PlatformFacade.getInstance().setListFlags(uinList, true, false, false, listView.getContext(), callback);
		}
	}

	private void createAdapter() {
		if (null == adapter) {
			adapter = new ViewListAdapter(
					listView.getContext(),
					items,
					LayoutIds.userListItem,
					this
					);
		}
	}

	@Override
	public Object createHolder(View v) {
		// Each row view gets its own BaseUserHolder, paired with a FriendItemData that points back
		// to this holder.
		FriendItemData itemData = new FriendItemData(this);
		return new BaseUserHolder((NdUserListItem) v, itemData);
	}

	public void setup() {
		createAdapter();
		listView.setOnClickListener(this);
		listView.setAdapter(adapter);
		// With no items the fetch never starts, and the list's visibility is left unchanged. When
		// there are items, the first page is requested one second later.
		if (items.size() > 0) {
			listView.postDelayed(new ReloadRunnable(this), 1000);
		}
	}

	@Override
	public void bindHolder(Object holder, Object data) {
		BaseUserHolder baseHolder = (BaseUserHolder) holder;
		FriendEntry friendEntry = (FriendEntry) data;

		// Only entries in state 2 are bound, with the flag set; any other row is cleared instead.
		if (2 == friendEntry.state) {
			baseHolder.setFlag(true);
			baseHolder.bindChecked(friendEntry);
		} else {
			baseHolder.clear();
		}
	}

	@Override
	public void onClick(View v) {
		BaseUserHolder holder = (BaseUserHolder) v.getTag();
		if (null != holder && holder.isSelected()) {
			ProfileNavigator.openUserProfile(((FriendEntry)items.get(holder.getPosition())).remark.getUin());
		}
	}
}
