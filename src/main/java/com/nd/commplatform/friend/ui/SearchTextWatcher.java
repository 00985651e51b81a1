/*
 * Filters the owning frame's section panel on every text change in the search field; the before
 * and after hooks do nothing.
 */
package com.nd.commplatform.friend.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {
	
	SearchTextWatcher(FriendListFrame owner) {
		this.owner = owner;
	}

	final FriendListFrame owner;

	public final void afterTextChanged(Editable s) {
	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
		    int after) {
	}
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// Changes made while the search field is disabled are ignored, so setting its text in that
		// state triggers no search.
		if (!owner.searchEdit.isEnabled()) return;
		owner.sectionPanel.search(s.toString());
	}
}
