/*
 * Filters the adapter's sorted friend index against typed text and hands the matches back for
 * display. performFiltering reads the index's items and section labels and keeps each item whose
 * label string or converted name contains the text. It packs the kept items together with their
 * original positions. publishResults then reorders or clears the same index, tells the item
 * callback whether text was entered, and refreshes the list.
 */
package com.nd.commplatform.friend;

import android.widget.Filter;

import com.nd.commplatform.util.SortKeyUtil;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

final class FriendFilter extends Filter {
	
	final FriendListAdapter adapter;
	
	FriendFilter(FriendListAdapter adapter) {
		this.adapter = adapter;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final FilterResults performFiltering(CharSequence prefix) {
		// Each call builds its own results object. With no index yet, the filter yields an
		// empty result.
		final FilterResults results = new FilterResults();
		if (adapter.friendIndex == null) {
			results.values = null;
			results.count = 0;
			return results;
		}
		
		adapter.friendIndex.clear();
		
		if (prefix == null) {
			prefix = "";
		}

		synchronized (results) {
			final Object[] label = adapter.friendIndex.getItems();
			final String[] item = adapter.friendIndex.getSectionLabels();
			Object[] items = null;
			int[] index = null;
			int count = 0;
			
			String sPrefix = prefix.toString();
			
			// Empty text keeps every item in place with an identity position map. A null item
			// array gives a count of 0 and two null slots.
			if (label == null || "".equals(sPrefix)) {
				if (label != null) {
					items = label;
					count = label.length;
					index = new int[count];
					for (int idx = 0; idx < count; idx++) {
						index[idx] = idx;
					}
				}
			} else {
				final List list = new ArrayList();
				final List list1 = new ArrayList();
				final String sPrefixUpper = sPrefix.toUpperCase();
				final String sPrefixByPYUpper = SortKeyUtil.toSortKey(adapter.context, sPrefix);
				// True when the uppercased text equals its sort key, for example if toSortKey
				// turns "ab" into "AB". Only then are the section label strings searched. Whenever
				// that search misses, the converted name is searched with the text as typed,
				// case-sensitively.
				final boolean prefixIsByPYUpper = sPrefixUpper.equals(sPrefixByPYUpper);
				
				final FriendNameConverter converter = adapter.friendIndex.getConverter();
				for (int idx = 0; idx < label.length; idx++) {
					final String lbl = converter.convert(label[idx]);
					if (lbl == null) {
						continue;
					}
					
					final String itm = item[idx];
					if (prefixIsByPYUpper && (itm != null) &&
						itm.indexOf(sPrefixByPYUpper) >= 0) {
						
						list.add(label[idx]);
						list1.add(Integer.valueOf(idx));
						
					} else if (lbl.indexOf(sPrefix) >= 0) {
						
						list.add(label[idx]);
						list1.add(Integer.valueOf(idx));
						
					}
				}
				
				count = list.size();

				if (count > 0) {
					// Creating the array with the source array's component type keeps the same
					// array class, so later casts on the reordered items still hold.
					items = (Object[])Array.newInstance(label.getClass().getComponentType(), count);
					list.toArray(items);

					index = new int[count];
					for (int i = 0; i < count; i++) {
						index[i] = ((Integer)list1.get(i)).intValue();
					}
				} else {
					items = null;
					index = null;
				}
			}
			// Slot 0 holds the matched items and slot 1 their positions in the unfiltered arrays,
			// and publishResults reads them in that order.
			results.values = new Object[] { items, index, };
			results.count = count;
		}
		return results;
	}

	@Override
	protected final void publishResults(CharSequence constraint, FilterResults results) {
		if (adapter.friendIndex != null) {
			if (results.count > 0) {
				final Object[] v = (Object[])results.values;
				adapter.friendIndex.reorderItems((Object[])v[0], (int[])v[1]);
			} else {
				adapter.friendIndex.clear();
			}
		}
		// The flag is true for non-empty text, which ListCallbacks treats as search mode.
		if (adapter.itemCallback != null) {
			adapter.itemCallback.onListViewDataResult(
				FriendListAdapter.isNotEmpty(constraint));
		}
		
		adapter.notifyDataSetChanged();
	}

}
