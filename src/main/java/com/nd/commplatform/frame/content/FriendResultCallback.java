/*
 * When a friend row is clicked, wraps that single FriendSelectItem in a new one-element list and
 * opens the owner's invite editor with it; a null item is ignored.
 */
package com.nd.commplatform.frame.content;

import com.nd.commplatform.listitem.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

final class FriendResultCallback implements ItemClickListener {
	FriendResultCallback(InviteFriendListContent owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClicked(Object object) {
		FriendSelectItem t = (FriendSelectItem) object;
		if (t != null) {
			List<FriendSelectItem> list = new ArrayList<FriendSelectItem>();
			list.add(t);
			owner.openEditor(list);
		}
	}

	/** Outer instance */
	final InviteFriendListContent owner;
}
