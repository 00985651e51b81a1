/*
 * Drives a paged ListView. init links the ListView, the ListCallbacks and a PagedDataCache, and
 * registers this controller as the cache's page listener. start resets the cache, installs the
 * load-more scroll listener, creates the empty view and asks the callbacks for page 0. Results
 * come back through onDataLoaded, which reports errors, adds the footer, hands the data to the
 * cache and updates the empty view and footer. The cache then calls onPageLoaded and
 * onPageChanged, which attach the page and create or refresh the ListPageAdapter. init must come
 * first, because start, refresh and setChoiceMode use its fields without null checks.
 */
package com.nd.commplatform.listitem;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.nd.commplatform.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

public class PagedListController implements View.OnClickListener, PageListener {

	private static final String TAG = "NdListAdapter<K, V>";

	Context context;
	ListView listView;
	ListCallbacks callbacks;
	PagedDataCache dataSource;

	boolean multiChoice = false;
	boolean itemsClickable = true;
	ImageSelectListener selectListener;
	private ArrayAdapter adapter;

	public void init(Context context, ListView listView, ListCallbacks callbacks,
			PagedDataCache datasource) {
		this.context = context;
		this.listView = listView;
		this.callbacks = callbacks;
		this.dataSource = datasource;
		datasource.setListener(this);
	}

	@Override
	public void onPageLoaded(int pageIndex) {
		if (dataSource != null && listView != null) {
			// Passes the ListView to the cache so it can attach the loaded page.
			dataSource.attachTo(pageIndex, listView);
		}
	}

	@Override
	public void onPageChanged(int pageIndex, boolean hasMore) {
		if (listView != null) {
			// The first page change creates and installs the adapter; later changes only redraw
			// the rows.
			if (adapter == null) {
				adapter = createAdapter();
				listView.setAdapter(adapter);
			} else {
				notifyChanged();
			}
		}
	}

	public final void setChoiceMode(boolean multiChoice, ImageSelectListener selectListener) {
		listView.clearChoices();
		// The controller is reconfigured only when the mode actually changes, or when multi-choice
		// is requested again with a non-null listener, which replaces the listener. Otherwise the
		// call only clears the current choices.
		if (this.multiChoice != multiChoice || multiChoice && null != selectListener) {
			this.multiChoice = multiChoice;
			this.selectListener = selectListener;
			if (!this.multiChoice) {
				itemsClickable = true;
				listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
			} else {
				itemsClickable = false;
				// Multi-choice mode is set up as ListView single choice with item focus disabled,
				// so the rows themselves receive the clicks.
				listView.setItemsCanFocus(false);
				listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			}
			notifyChanged();
		}
	}

	private ArrayAdapter createAdapter() {
		// Returns the existing adapter, so at most one ListPageAdapter exists per controller.
		if (adapter != null)
			return adapter;

		adapter = new ListPageAdapter(this, context);
		return adapter;
	}

	View footerView;
	/**
	 * loading is reported to onUpdateFooterView. footerAdded tracks whether footerView is
	 * currently attached, because updateFooter can detach the view while keeping it for reuse.
	 */
	boolean loading = false;
	boolean footerAdded = false;

	private void setScrollListener() {
		listView.setOnScrollListener(new LoadMoreScrollListener(this));
	}

	private void addFooter() {
		// The footer is inflated and wired to the load-more click listener only once; later calls
		// just reattach it if updateFooter removed it.
		if (footerView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			footerView = callbacks.onPrepareFooterView(inflater);
			listView.addFooterView(footerView);
			footerView.setOnClickListener(new LoadMoreClickListener(this));
			footerAdded = true;
		}
		if (!footerAdded) {
			listView.addFooterView(footerView);
			footerAdded = true;
		}
	}

	public final void onDataLoaded(int errorCode, Object data) {
		// An error is shown to the user, but processing continues, so the cache still gets the
		// result and the empty view and footer reflect it. Clearing the loading flag last also
		// redraws the footer.
		if (errorCode != 0) {
			if (null != context) {
				ErrorHandler.showError(context, errorCode);
			}
		}
		addFooter();
		if (dataSource != null)
			dataSource.requestItem(errorCode, data);
		updateEmptyView(errorCode);
		setLoadingState(false);
	}

	public final void onPageLoaded(int errorCode, Object data) {
		onDataLoaded(errorCode, data);
	}

	public final void selectPositions(int[] positions) {
		// When invalidatePages returns true, the whole list is reloaded from page 0; otherwise the
		// rows are only redrawn.
		boolean changed = dataSource.invalidatePages(positions);
		if (changed) {
			refresh();
		} else {
			notifyChanged();
		}
	}

	private void updateEmptyView(int errorCode) {
		if (callbacks == null || empty_view == null) {
			return;
		}
		int itemCount = dataSource.getCachedCount();
		// A cached count of 0 always reports no data, even with error 0. An unknown count (-1)
		// reports no data only when the load failed. Any other count leaves the empty view
		// unchanged.
		if (itemCount == 0) {
			callbacks.onNoData(empty_view, errorCode);
		} else if (errorCode != 0 && ITEM_COUNT_UNKNOWN == itemCount) {
			callbacks.onNoData(empty_view, errorCode);
		}
	}

	void setLoadingState(boolean loading) {
		this.loading = loading;
		updateFooter();
	}

	public final void notifyChanged() {
		if (listView != null && adapter != null)
			adapter.notifyDataSetChanged();
	}

	public void refresh() {

		// start requests page 0 before the loading state is shown, which only happens while the
		// total is still unknown; the footer and rows are redrawn afterwards.
		start();
		showLoading();
		updateFooter();
		notifyChanged();
	}

	private void refreshData() {
		dataSource.reset();
	}

	// empty view

	private View empty_view;
	/**
	 * The value getCachedCount returns while the total number of items is not yet known.
	 */
	private static final int ITEM_COUNT_UNKNOWN = -1;

	public final void start() {
		setScrollListener();
		refreshData();
		ensureEmptyView();
		callbacks.requestPage(0);
	}

	protected final boolean hasMore() {
		if (dataSource == null)
			return false;
		int loadedSize = dataSource.getCount();
		int countLimit = dataSource.getCachedCount();
		// More items remain unless the total is known and fully loaded: 20 loaded of 20 gives
		// false, while 20 loaded with a total of 50 or -1 gives true.
		return !(countLimit != -1 && loadedSize == countLimit);
	}

	private void showLoading() {
		if (callbacks != null && empty_view != null) {
			int countLimit = dataSource.getCachedCount();
			if (ITEM_COUNT_UNKNOWN == countLimit) {
				callbacks.onLoading(empty_view);
			}
		}
	}

	private void updateFooter() {
		boolean hasPost = hasMore();
		// The footer is detached once nothing more can load. While it stays attached, it is
		// updated with the loaded count, the total and the loading flag.
		if (footerAdded && !hasPost) {
			listView.removeFooterView(footerView);
			footerAdded = false;
		}

		if (footerAdded && hasPost) {
			int loadedSize = dataSource.getCount();
			int countLimit = dataSource.getCachedCount();
			callbacks.onUpdateFooterView(footerView, loadedSize, countLimit, loading);
		}
	}

	@Override
	public void onClick(View v) {
		ItemHolder ih = (ItemHolder) v.getTag();
		// Only holders marked selected report clicks. The holder is read from the clicked view's
		// tag, and its position selects the item from the cache.
		if (ih != null && ih.isSelected()) {
			Object data = dataSource.getItem(ih.getPosition());
			if (data != null) {
				callbacks.onClickItem(data, ih);
			}
		}
	}

	public final void ensureEmptyView() {
		if (empty_view == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			empty_view = callbacks.onPrepareEmptyView(inflater);
			// The empty view is wrapped in a full-size RelativeLayout that starts GONE and is
			// added to the ListView's parent, which therefore has to be a ViewGroup.
			// ListView.setEmptyView then shows the wrapper whenever the adapter has no items.
			if (empty_view != null) {
				showLoading();
				RelativeLayout rl = new RelativeLayout(listView.getContext());
				rl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
				rl.setVisibility(View.GONE);
				RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				empty_view.setLayoutParams(rlp);
				rl.addView(empty_view);
				((ViewGroup) listView.getParent()).addView(rl);
				listView.setEmptyView(rl);
			}
		}
	}

	public final boolean getSelectedItems() {
		boolean result = false;
		// Returns false without calling the listener unless multi-choice is on, a listener is set
		// and at least one checked position maps to a cached item.
		if (!multiChoice || selectListener == null) {
			return result;
		}
		SparseBooleanArray checkedItems = listView.getCheckedItemPositions();
		if (checkedItems == null) {
			return result;
		}
		int size = checkedItems.size();
		// key=position,value:checked
		List<ImageItem> selectedItemsList = new ArrayList<ImageItem>();
		// getCheckedItemPositions can also hold false entries for unchecked rows, so only true
		// values are collected. Each ImageItem pairs a checked position with its cached item.
		for (int checkedItem = 0; checkedItem < size; checkedItem++) {
			if (checkedItems.valueAt(checkedItem)) {
				int position = checkedItems.keyAt(checkedItem);
				Object obj = dataSource.getItem(position);
				if (obj != null) {
					ImageItem rgi = new ImageItem();
					rgi.index = position;
					rgi.payload = obj;
					selectedItemsList.add(rgi);
				}
			}
		}
		if (selectedItemsList.size() > 0) {
			ImageItem[] selectedItems = new ImageItem[selectedItemsList.size()];
			selectedItemsList.toArray(selectedItems);
			selectListener.onItemsLoaded(selectedItems);
			result = true;
		}
		return result;
	}
}
