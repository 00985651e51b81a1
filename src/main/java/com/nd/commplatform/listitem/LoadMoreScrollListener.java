/*
 * Loads more rows by clicking the footer view once the last row is visible, the footer is attached
 * and the owner reports more data.
 */
package com.nd.commplatform.listitem;

import android.widget.AbsListView;

final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	final PagedListController owner;
	LoadMoreScrollListener(PagedListController controller) {
		owner = controller;
	}

	public final void onScroll(AbsListView view, int firstVisible,
			int visibleCount, int totalCount) {
		if (totalCount != 0) {
			// 滚动到最后一条时，点击加载按钮加载下一页
			if (firstVisible + visibleCount >= totalCount) {
				if (owner.footerView != null && owner.footerAdded) {
					if (owner.hasMore()) {
						owner.footerView.performClick();
					}
				}
			}
		}
	}

	public final void onScrollStateChanged(AbsListView view,
			int scrollState) {
	}
}
