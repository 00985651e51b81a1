package com.nd.commplatform.account.ui;

import android.view.View;

import com.nd.commplatform.PayStatistics;

final class HistoryToggleListener implements View.OnClickListener {
	HistoryToggleListener(AccountLoginContent content) {
		this.mContent = content;
	}

	@Override
	public final void onClick(View v) {
		// With no history there is nothing to pick, so the other picker method is used.
		if (PayStatistics.accountHistory == null
				|| PayStatistics.accountHistory.size() == 0) {
			mContent.showAccountPickerItems();
		} else {
			mContent.showAccountPicker();
		}
	}
	
	final AccountLoginContent mContent;
}
