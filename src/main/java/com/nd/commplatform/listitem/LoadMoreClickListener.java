/*
 * When no load is running, requests page getPageCount() (index 3 when 3 pages are counted) and
 * marks the owner as loading.
 */
package com.nd.commplatform.listitem;

import android.view.View;

final class LoadMoreClickListener implements View.OnClickListener {
	final PagedListController owner;

	LoadMoreClickListener(PagedListController controller) {
		owner = controller;
	}

	public final void onClick(View view) {
		if (!owner.loading) {
			int i = owner.dataSource.getPageCount();
			if (i >= 0) {
				owner.callbacks.requestPage(i);
				owner.setLoadingState(true);
			}
		}
	}
}
