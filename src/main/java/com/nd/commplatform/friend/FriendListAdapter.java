/*
 * Adapter for the friend list. A FriendIndex supplies the sorted items and sections, and a
 * FriendItemCallback builds and fills each row and the pinned header. As a SectionIndexer it maps
 * section numbers to row offsets and back; as a FriendHeaderAdapter it tells FriendHeaderListView
 * whether the header is hidden, shown or pushed up. While filter text is non-empty, the pinned
 * header and the first-in-section markers are switched off. Scroll events are passed to the list
 * view so it can move the header.
 */
package com.nd.commplatform.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;

import com.nd.commplatform.listitem.FriendSectionHolder;

import java.util.ArrayList;
import java.util.List;

public class FriendListAdapter extends BaseAdapter implements View.OnClickListener,
		AbsListView.OnScrollListener, Filterable, SectionIndexer, FriendHeaderListView.FriendHeaderAdapter {

	@SuppressWarnings("unused")
	private static final String LOG_TAG = "NdFriendListAdapter";

	FriendItemCallback itemCallback;
	/**
	 * Not assigned in this class; while it is null the adapter reports zero rows and no sections.
	 */
	FriendIndex friendIndex;

	Context context;
	private FriendFilter filter;
	/**
	 * Always stored trimmed and non-null; starting empty means the first non-empty setFilterText
	 * triggers filtering.
	 */
	private String filterText = "";
	private FriendSortTask sortTask;

	public static boolean isNotEmpty(final CharSequence cs) {
		// String.equals never matches a non-String CharSequence, so an empty StringBuilder, for
		// example, counts as not empty.
		return cs != null && "".equals(cs) == false;
	}

	public FriendListAdapter(Context context) {
		super();
		this.context = context;
	}

	String getSectionKey(int position) {
		return friendIndex.keyAt(position);
	}
	
	// 取消正在进行的排序任务
	public void cancelSort() {
		if (sortTask != null) {
			// The reference is cleared after cancelling, so a second call does nothing.
			sortTask.cancel();
			sortTask = null;
		}
	}

	public void setItemCallback(FriendItemCallback itemCallback) {
		this.itemCallback = itemCallback;
	}

	public void setFilterText(String filterText) {
		// Null becomes "" and text is trimmed, so " ab " and "ab" compare equal and do not filter
		// again.
		if (filterText == null) {
			filterText = "";
		} else {
			filterText = filterText.trim();
		}
		if (!this.filterText.equals(filterText)) {
			this.filterText = filterText;
			// Filters only when the text changes, including a change to empty.
			getFilter().filter(this.filterText);
		}
	}

	public void startSort(Object[] items, FriendNameConverter nameConverter,
			FriendSortListener listener) {
		// Cancels any running task first, so only one sort task is held at a time.
		cancelSort();
		sortTask = new FriendSortTask(this, listener);
		sortTask.start(items, nameConverter);
	}

	public boolean refreshFilter() {
		// Returns false and does nothing when no filter text is set.
		if (isFiltering()) {
			getFilter().filter(this.filterText);
			return true;
		} else {
			return false;
		}
	}

	public boolean isFiltering() {
		return isNotEmpty(this.filterText);
	}

	@Override
	public void configureFriendHeader(View header, int position, int alpha) {
		// The header holder is created once through the callback and kept as the header view's
		// tag, so later calls reuse it.
		Object tag = header.getTag();
		if (tag == null) {
			if (itemCallback != null) {
				tag = itemCallback.onPrepareListViewHeaderHolder(header);
				if (tag != null) {
					header.setTag(tag);
				}
			}
		}
		// The position must fall inside a section, because the -1 from getSectionForPosition
		// cannot index the array.
		String title = (String)getSections()[getSectionForPosition(position)];
		if (tag != null) {
			// The title is loaded only when a holder exists; without a callback the header is left
			// unfilled.
			itemCallback.onLoadListViewHeader(tag, title, alpha);
		}
	}

	@Override
	public int getCount() {
		return friendIndex == null ? 0 : friendIndex.size();
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new FriendFilter(this);
		}
		return this.filter;
	}

	@Override
	public int getFriendHeaderState(int position) {
		int count = getCount();
		// The header is hidden for an empty list and while filtering, where rows are not grouped.
		if (count == 0 || isFiltering()) {
			return FriendHeaderListView.FriendHeaderAdapter.FRIEND_HEADER_GONE;
		} else {
			// Example: with section A at 0 holding 3 rows and B at 3, position 2 is the last row
			// before B, so B's first row pushes the header up. Positions 0 and 1 keep it fully
			// visible. In the last section getPositionForSection returns -1, so the header stays
			// visible.
			int nextSectionPosition = getPositionForSection(1 + getSectionForPosition(position));

			if (nextSectionPosition != -1
					&& position == nextSectionPosition - 1) {
				return FriendHeaderListView.FriendHeaderAdapter.FRIEND_HEADER_PUSHED_UP;
			} else {
				return FriendHeaderListView.FriendHeaderAdapter.FRIEND_HEADER_VISIBLE;
			}
		}
	}

	@Override
	public Object getItem(int position) {
		return friendIndex == null ? null : friendIndex.itemAt(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids change whenever sorting or filtering reorders
		// rows.
		return position;
	}

	@Override
	public int getPositionForSection(int section) {
		if (friendIndex == null) {
			return -1;
		}
		FriendSection[] sections = friendIndex.getSections();
		// A section number past the end gives -1, which getFriendHeaderState relies on to detect
		// the last section.
		return sections == null || sections.length <= section ? -1 : sections[section].offset;
	}

	@Override
	public int getSectionForPosition(int position) {
		if (friendIndex == null) {
			return -1;
		}
		FriendSection[] sections = friendIndex.getSections();
		if (sections != null) {
			// A linear scan over the sections; returns -1 when the position lies in none of them,
			// for example past the end.
			for (int i = 0; i < sections.length; i++) {
				FriendSection section = sections[i];
				if (position >= section.offset && position < section.offset + section.count) {
					return i;
				}
			}
		}
		return -1;
	}

	@Override
	public Object[] getSections() {
		if (friendIndex == null) {
			return null;
		}
		FriendSection[] sections = friendIndex.getSections();
		if (sections != null) {
			List<String> labels = new ArrayList<String>();
			for (int i = 0; i < sections.length; i++) {
				// Each label is the section's single key character, so array indexes match the
				// section numbers used by getPositionForSection.
				labels.add(String.valueOf(sections[i].key));
			}
			String[] out = new String[labels.size()];
			labels.toArray(out);
			return out;
		}
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;

		if (convertView == null) {
			// Without a callback no row view is created and null is returned.
			if (itemCallback == null) {
				view = null;
			} else {
				view = itemCallback.onInflateListItem(LayoutInflater
						.from(context));

				FriendSectionHolder holder = itemCallback.onInitListItemHolder(view);
				// The holder is kept in the view's tag so recycled convert views reuse it, and
				// onClick reads it back from there.
				view.setTag(holder);
			}
		} else {
			view = convertView;
		}
		if (view != null) {
			FriendSectionHolder holder = (FriendSectionHolder) view.getTag();
			holder.setPosition(position);
			Object data = getItem(position);
			boolean firstInSection;
			if (isFiltering()) {// filtering
				firstInSection = false;
			} else {
				// A row is first in its section when its position equals that section's starting
				// offset.
				firstInSection = (getPositionForSection(getSectionForPosition(position)) == position);
			}
			// Rows with no data or no callback get a null click listener, which clears any
			// listener left on a recycled view.
			if (itemCallback == null || data == null) {
				view.setOnClickListener(null);
			} else {
				String key = getSectionKey(position);
				itemCallback.onLoadListItem(holder, data, key, !isFiltering() && firstInSection);
				view.setOnClickListener(this);
			}
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		FriendSectionHolder holder = (FriendSectionHolder) v.getTag();
		if (holder != null) {
			itemCallback.onClick(holder);
		}
	}

	/**
	 * The view is cast, so this listener must only be registered on a FriendHeaderListView; it
	 * moves the header to match the new first visible row.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		((FriendHeaderListView) view).configureHeaderView(firstVisibleItem);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
