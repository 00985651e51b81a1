/*
 * Finishes a history deletion started from HistoryAdapter. On success it fixes the adapter's
 * selection, removes the name at the saved position and refreshes the list; otherwise it shows the
 * error.
 */
package com.nd.commplatform.account.ui;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.util.AccountHistory;
import com.nd.commplatform.NdCallbackListener;

final class HistoryRemoveCallback extends NdCallbackListener {
	HistoryRemoveCallback(HistoryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
    @Override
	public final void callback(int code, Object data) {
		adapter.mContent.notifyLoadStatus(false);
		if (code == 0) {
			// The selection is adjusted before removal: with selection 3 and position 1 removed,
			// it becomes 2 and still marks the same name, and removing the selected row resets it
			// to -1.
			if (adapter.selectedPosition == position) {
				adapter.selectedPosition = -1;
			} else if (adapter.selectedPosition > position) {
				adapter.selectedPosition--;
			}
			AccountHistory.userNames.remove(position);
			adapter.notifyDataSetChanged();
		} else {
			ErrorHandler.showError(adapter.getContext(), code);
		}
	}
	
	final HistoryAdapter adapter;
	private final int position;
}
