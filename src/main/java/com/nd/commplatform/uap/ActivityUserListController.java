/*
 * Shows a list of ActivityUserInfo in a ListView. The constructor wraps each user in a ListEntry,
 * bind attaches an ItemListAdapter built over this controller, and clicking a selected row opens
 * that user's profile.
 */
package com.nd.commplatform.uap;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.friend.ui.ProfileNavigator;
import com.nd.commplatform.listitem.BaseUserHolder;
import com.nd.commplatform.uap.model.ActivityUserInfo;

import java.util.ArrayList;
import java.util.List;

public class ActivityUserListController implements View.OnClickListener {

	private static final String TAG = "NdActivityUserListViewHolder";
	
	ListView listView;
	ArrayAdapter adapter;
	
	List<ListEntry> items = new ArrayList<ListEntry>();
	private List sourceList;
	
	public ActivityUserListController( ListView listView, List sourceList ) {
		this.listView = listView;
		fillItems(sourceList);
	}
	
	ListEntry getItem( int position ) {
		return (ListEntry) items.get(position);
	}
	
	/**
	 * Requests details for the entry's uin, and SingleUserInfoCallback receives this controller.
	 */
	void fetchUserInfo( ListEntry item ) {
		PlatformFacade facade = PlatformFacade.getInstance();
		SingleUserInfoCallback callback = new SingleUserInfoCallback(this);
		facade.getUserInfo(item.remark.getUin(), 1, listView.getContext(), callback);
	}

	/**
	 * A null list leaves items empty. Otherwise each user becomes one entry in the same order, so
	 * a row position indexes items directly.
	 */
	private void fillItems( List list ) {
		sourceList = list;
		if (null != sourceList) {
			int size = sourceList.size();
			for ( int i = 0; i < size; i++ ) {
				ListEntry entry = new ListEntry();
				entry.remark = (ActivityUserInfo) sourceList.get(i);
				items.add(entry);
			}
		}
	}

	/**
	 * The adapter is created once and reused if bind runs again.
	 */
	private void createAdapter() {
		if (null == adapter) {
			adapter = new ItemListAdapter(ActivityUserListController.this, listView.getContext());
		}
	}

	public void bind() {
		createAdapter();
		listView.setAdapter(adapter);
	}
	
	@Override
	public void onClick(View v) {
		// Each row carries its BaseUserHolder as its view tag; rows that are untagged or not
		// selected are ignored.
		BaseUserHolder holder = (BaseUserHolder) v.getTag();
		if (null != holder && holder.isSelected()) {
			ProfileNavigator.openUserProfile(((ListEntry)items.get(holder.getPosition())).remark.getUin());
		}
	}
	
}
