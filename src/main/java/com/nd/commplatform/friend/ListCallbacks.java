/*
 * Binds the friend list's rows and pinned header to the panel's state. It inflates and wraps list
 * items, forwards taps as the chosen Profile, and toggles the empty-list hint and the section
 * strip between search and browse modes. It also fades the pinned header by applying one alpha to
 * both the background and the label colour.
 */
package com.nd.commplatform.friend;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nd.commplatform.listitem.FriendSectionHolder;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.update.Profile;
import com.nd.commplatform.widget.NdFriendSectionListItem;

final class ListCallbacks implements FriendItemCallback {
	
	final NdFriendSectionPanel panel;
	
	ListCallbacks(NdFriendSectionPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(FriendSectionHolder holder) {
		if (panel.mListener != null) {
			int position = holder.getPosition();
			// The holder's position is looked up in the adapter, which after filtering holds the
			// reordered items, so the reported friend matches the visible row.
			Profile friend = (Profile) panel.mAdapter.getItem(position);
			if (friend != null) {
				panel.mListener.onChoiceListItem(friend);
			}
		}
	}

	@Override
	public final View onInflateListItem(LayoutInflater inflater) {
		return (NdFriendSectionListItem) inflater.inflate(LayoutIds.FRIEND_SECTION_ITEM, null);
	}

	@Override
	public final FriendSectionHolder onInitListItemHolder(View child) {
		return new FriendSectionHolder((NdFriendSectionListItem) child,
				new FriendItemWrapper(this));
	}

	@Override
	public final void onListViewDataResult(boolean isSearchMode) {
		// In search mode the strip is hidden and the empty view shows the no-results text.
		// Otherwise it shows the no-friends text.
		if (isSearchMode) {
			if (panel.mListView.getEmptyView() != null) {
				panel.mBlankView.setNoDataHint(LabelStringIds.LABEL_LIST_NO_SEARCH_DATA);
			}
			panel.mSwitcher.setVisibility(View.INVISIBLE);
		} else {
			if (panel.mListView.getEmptyView() != null) {
				panel.mBlankView.setNoDataHint(LabelStringIds.LABEL_FRIEND_LIST_NO_RENDA);
			}
			panel.mSwitcher.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onLoadListItem(Object holderz, Object entity, String section,
			boolean hasSection) {
		Profile friend = (Profile) entity;
		FriendSectionHolder holder = (FriendSectionHolder) holderz;
		holder.bindWithHeader(friend, hasSection, section);
	}

	@Override
	public final void onLoadListViewHeader(Object holder, String label, int alpha) {
		HeaderHolder headerHolder = (HeaderHolder) holder;
		headerHolder.label.setText(label);
		headerHolder.background.mutate().setAlpha(alpha);
		// At full opacity the original colour list is restored, so state colours such as pressed
		// still work.
		if (alpha == 255) {
			headerHolder.label.setTextColor(headerHolder.defaultColors);
		} else {
			// Below full opacity only the default colour is kept, with its alpha replaced by the
			// header's.
			int c = headerHolder.defaultColors.getDefaultColor();
			headerHolder.label.setTextColor(Color.argb(alpha, Color.red(c),
					Color.green(c), Color.blue(c)));
		}
	}

	@Override
	public final Object onPrepareListViewHeaderHolder(View header) {
		HeaderHolder holder = new HeaderHolder();
		holder.label = (TextView) header.findViewById(ViewIds.SECTION_LABEL);
		// The colours are read once here, before any fade changes them, so every later fade starts
		// from the original.
		holder.defaultColors = holder.label.getTextColors();
		holder.background = header.getBackground();
		return holder;
	}

}
