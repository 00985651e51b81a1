/*
 * Shows the users of a type 1 activity entry in a ListView topped by a description header. The
 * constructor drops repeated uins and wraps each remaining user in a UserEntry. loadMore requests
 * details for up to ten entries not yet in state 2, and canLoad keeps a second request from
 * starting while one is pending.
 */
package com.nd.commplatform.uap;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.DrawableRes;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.friend.ui.ProfileNavigator;
import com.nd.commplatform.listitem.BaseUserHolder;
import com.nd.commplatform.uap.model.ActivityUserInfo;
import com.nd.commplatform.uap.model.AltListHolder;
import com.nd.commplatform.uap.widget.NdActivityDescriptionExtView;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityUserListWithHeaderController implements View.OnClickListener {

	private static final String TAG = "NdActivityUserListViewHolder";
	
	private NdFrameInnerContent content;
	
	ListView listView;
	ArrayAdapter adapter;
	
	List<UserEntry> items = new ArrayList<UserEntry>();
	private List sourceList;
	/**
	 * Cleared just before a request is sent; loadMore sets it back itself only when there is
	 * nothing to fetch.
	 */
	boolean canLoad;
	
	private AltListHolder dataWrapper;
	
	private ActivityDescriptionHolder descHolder;
	private NdActivityDescriptionExtView descView;
	
	public ActivityUserListWithHeaderController( NdFrameInnerContent content, ListView listView, AltListHolder dataWrapper ) {
		canLoad = true;
		this.content = content;
		this.dataWrapper = dataWrapper;
		this.listView = listView;
		buildItems(dataWrapper.getItems());
	}
	
	UserEntry getItem( int position ) {
		return (UserEntry) items.get(position);
	}
	
	private void setupList() {
		createAdapter();
		listView.setAdapter(adapter);
	}
	
	// keeps only the first entry for each uin
	private void buildItems( List list ) {
		// The list must not be null. For example, uins A, B, A, C give entries A, B, C in that
		// order; a null uin counts as a value, so only the first user without one is kept.
		List uinRecords = new ArrayList();
		sourceList = new ArrayList();
		{
			Iterator iterator = list.iterator();
			while (iterator.hasNext()) {
				ActivityUserInfo userInfo = (ActivityUserInfo) iterator.next();
				String uin = userInfo.getUin();
				if (!uinRecords.contains(uin)) {
					sourceList.add(userInfo);
					uinRecords.add(uin);
				}
			}
		}
		if (null != sourceList) {
			int size = sourceList.size();
			for ( int i = 0; i < size; i++ ) {
				UserEntry entry = new UserEntry();
				entry.remark = (ActivityUserInfo) sourceList.get(i);
				items.add(entry);
			}
		}
	}
	
	private void addHeader() {
		// The header wraps the same AltListHolder in an ActivityEntryAdapter to show its
		// description and time, and the false flag in addHeaderView makes the header unselectable.
		descView = (NdActivityDescriptionExtView) LayoutInflater.from(listView.getContext()).inflate(LayoutIds.activityDescription, null);
		descView.setBackgroundResource(DrawableRes.headerBackground);
		descView.setPadding(5, 5, 7, 5);
		descHolder = new ActivityDescriptionHolder(descView, new ActivityEntryAdapter(this, dataWrapper));
		descHolder.bind();
		listView.addHeaderView(descView, null, false);
	}
	
	final void loadMore() {
		if (canLoad) {
			canLoad = false;
			List uinList = new ArrayList();
			// Scans in list order and stops once ten uins are taken. For example, with 25 entries
			// of which the first 10 are in state 2, the request covers entries 11 to 20.
			int size = items.size();
			for ( int i = 0; i < size; i++ ) {
				UserEntry lEntry = (UserEntry) items.get(i);
				if (lEntry.state != 2) {
					if (uinList.size() < 10) {
						uinList.add(lEntry.remark.getUin());
					} else {
						break;
					}
				}
			}
			// With nothing to fetch, the flag is restored and the list is redrawn; otherwise the
			// callback is registered with the content frame before the platform call.
			if (uinList.size() <= 0 ) {
				canLoad = true;
				adapter.notifyDataSetChanged();
			} else {
				UserInfoListCallback callback = new UserInfoListCallback(ActivityUserListWithHeaderController.this);
				content.add(callback);
				PlatformFacade.getInstance().setListFlags(uinList, true, false, false, listView.getContext(), callback);
			}
		}
	}
	
	private void createAdapter() {
		if (null == adapter) {
			adapter = new UserListAdapter(ActivityUserListWithHeaderController.this, listView.getContext());
		}
	}
	
	public void bind() {
		// Each call inflates and adds another header, so bind is meant to run once.
		addHeader();
		setupList();
	}
	
	@Override
	public void onClick(View v) {
		BaseUserHolder holder = (BaseUserHolder) v.getTag();
		if (null != holder && holder.isSelected()) {
			ProfileNavigator.openUserProfile(((UserEntry)items.get(holder.getPosition())).remark.getUin());
		}
	}
}
