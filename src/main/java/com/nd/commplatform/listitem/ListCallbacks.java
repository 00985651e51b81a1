/*
 * Hooks that a PagedListController calls to request pages, build and bind row views, manage the
 * load-more footer and the empty view, and report clicks.
 */
package com.nd.commplatform.listitem;

import android.view.LayoutInflater;
import android.view.View;

public interface ListCallbacks {

	public abstract void requestPage(int pageIndex);

	public View getItemView(LayoutInflater inflater);

	public abstract ItemHolder initItemHolder(View view);

	public abstract void onItemDataReady(ItemHolder holder, Object listItemData);

	public abstract void onItemDataLoading(ItemHolder holder);

	public abstract View onPrepareFooterView(LayoutInflater inflater);

	/**
	 * Receives the loaded item count, the total reported by the data cache (-1 while unknown) and
	 * whether a request is in progress.
	 */
	public abstract void onUpdateFooterView(View view, int loadedItems, int availableItems,
			boolean requesting);

	public abstract void onClickItem(Object listItemData, ItemHolder holder);

	public abstract View onPrepareEmptyView(LayoutInflater inflater);

	// shows initial loading process
	public abstract void onLoading(View emptyView);

	/**
	 * Receives the error code of the load; it can be 0 when the list simply has no items.
	 */
	public abstract void onNoData(View emptyView, int error);

}
