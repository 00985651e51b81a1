/*
 * Finishes a friend-list update after sorting. It pushes the new section labels to the strip and
 * refreshes the list. It then swaps in the no-data hint and tells the outside listener that
 * sorting is over.
 */
package com.nd.commplatform.friend;

import com.nd.commplatform.res.LabelStringIds;

final class SortedFriendListener implements FriendSortListener {
	
	final NdFriendSectionPanel panel;
	
	SortedFriendListener(NdFriendSectionPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onSortedFriendDone() {
		panel.mSwitcher.setSection((String[]) panel.mAdapter.getSections());
		// A true return from refreshFilter is taken to mean filtering will refresh the list
		// itself. Otherwise it is refreshed here directly.
		if (!panel.mAdapter.refreshFilter()) {
			panel.mAdapter.notifyDataSetChanged();
		}
		if (panel.mListView.getEmptyView() != null) {
			panel.mBlankView.setNoDataHint(LabelStringIds.LABEL_FRIEND_LIST_NO_RENDA);
		}
		if (panel.mSortedListener != null) {
			panel.mSortedListener.afterSorted();
		}
	}

}
