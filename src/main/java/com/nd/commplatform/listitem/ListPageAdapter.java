/*
 * Adapts a paged data source to a list view, wrapping each row view in an ItemContainerLayout and
 * keeping its ItemHolder as the row view's tag. For each position, getView finds the page and
 * requests it when it is missing or INVALID_PENDING. The row shows a loading state until the page
 * is VALID, and then the item is passed to the owner's callbacks. PagedListController supplies the
 * context, data source, callbacks and selection settings.
 */
package com.nd.commplatform.listitem;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Checkable;

final class ListPageAdapter extends ArrayAdapter {
	final PagedListController owner;

	ListPageAdapter(PagedListController listPageAdapter, Context context) {
		super(context, 0, 0);
		this.owner = listPageAdapter;
	}

	@Override
	public final int getCount() {
		// A missing data source or a negative count both give zero rows.
		int i = owner.dataSource == null ? 0 : owner.dataSource.getCount();
		if (i <= 0) {
			i = 0;
		}
		return i;
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int pos, View convertView, ViewGroup parent) {
		ItemContainerLayout container;
		View itemView;
		ItemHolder underCover;
		if (convertView == null) {
			LayoutInflater layoutinflater = (LayoutInflater) owner.context.getSystemService("layout_inflater");
			itemView = owner.callbacks.getItemView(layoutinflater);
			itemView.setFocusable(false);
			underCover = owner.callbacks.initItemHolder(itemView);
			underCover.setSelected(false);
			itemView.setTag(underCover);
			container = new ItemContainerLayout(owner, owner.listView.getContext());
			container.setFocusable(false);
			container.addView(itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		} else {
			container = (ItemContainerLayout)convertView;
			itemView = container.getChildAt(0);
			underCover = (ItemHolder)itemView.getTag();
		}
		// A reused row still carries the previous row's selection, visibility and click handler,
		// so each is reset before the page state is checked.
		underCover.setPosition(pos);
		underCover.setSelected(false);
		itemView.setVisibility(ItemContainerLayout.VISIBLE);
		itemView.setOnClickListener(null);
		itemView.setClickable(false);

		boolean isEmptyItem = true;

		int currentpage = owner.dataSource.pageOf(pos);
		// A negative page index skips every branch and leaves the row empty and not clickable.
		if (currentpage >= 0) {
			PageEntry page = owner.dataSource.getEntry(currentpage);
			if (page == null) {
				// 请求未发
				owner.dataSource.requestPending(currentpage);
				owner.callbacks.requestPage(currentpage);
				owner.callbacks.onItemDataLoading(underCover);				
			}
			else if (ValidityState.PENDING == page.state) {
				owner.callbacks.onItemDataLoading(underCover);
			}
			else if (ValidityState.INVALID_PENDING == page.state) {
				owner.callbacks.requestPage(currentpage);
				owner.callbacks.onItemDataLoading(underCover);
				// Set after the request, so other rows of this page take the PENDING branch
				// instead of requesting it again.
				page.state = ValidityState.PENDING;
			}
			else if (ValidityState.VALID == page.state) {
				int offset = owner.dataSource.offsetInPage(pos);
				Object pagedata = page.data;
				Object item = owner.dataSource.getItemAt(pagedata, offset);
				if (item != null) {
					underCover.setSelected(true);
					owner.callbacks.onItemDataReady(underCover, item);
					isEmptyItem = false;
					if (owner.itemsClickable)
						itemView.setOnClickListener(owner);
				} else {
					// The page holds fewer items than this offset, so the row is hidden and kept
					// in the loading state.
					itemView.setVisibility(ItemContainerLayout.GONE);
					owner.callbacks.onItemDataLoading(underCover);
					Log.d("NdListAdapter<K, V>", "getView-sever no full page " + String.valueOf(pos));
				}
			}
		}
		if (owner.selectListener != null && itemView instanceof Checkable) {
			// A row is reported as checked only when it received an item and the owner is in
			// multi-choice mode.
			boolean ischecked = !isEmptyItem && owner.multiChoice;
			owner.selectListener.onItemSelected(itemView, ischecked);
		}
		return container;
	}
}
