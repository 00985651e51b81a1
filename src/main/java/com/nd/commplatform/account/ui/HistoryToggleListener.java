/*
 * On click, calls showAccountPickerItems when the history list is null or empty, and
 * showAccountPicker when it holds any names.
 */
package com.nd.commplatform.account.ui;

import android.view.View;

import com.nd.commplatform.util.AccountHistory;

final class HistoryToggleListener implements View.OnClickListener {
	HistoryToggleListener(AccountLoginContent content) {
		this.mContent = content;
	}

	@Override
	public final void onClick(View v) {
		if (AccountHistory.userNames == null
				|| AccountHistory.userNames.size() == 0) {
			mContent.showAccountPickerItems();
		} else {
			mContent.showAccountPicker();
		}
	}
	
	final AccountLoginContent mContent;
}
