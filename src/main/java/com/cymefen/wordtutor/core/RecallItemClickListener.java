/*
 * Marks a tapped recall row by setting its entry in selectedFlags to 1 and refreshing the adapter;
 * tapping the same row again leaves it at 1.
 */
package com.cymefen.wordtutor.core;

import android.view.View;
import android.widget.AdapterView;

final class RecallItemClickListener implements AdapterView.OnItemClickListener {
	// 受信WTRecallActivity对象
	final WTRecallActivity activity;

	RecallItemClickListener(final WTRecallActivity theWTRecallActivity) {
		this.activity = theWTRecallActivity;
	}

	@Override
	public final void onItemClick(final AdapterView arg0, final View arg1,
			final int pos, final long arg3) {
		activity.selectedFlags.set(pos, 1);
		activity.adapter.refresh();
	}

}
