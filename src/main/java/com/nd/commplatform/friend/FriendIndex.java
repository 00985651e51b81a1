/*
 * Groups friend objects into alphabetical sections. buildKeys must run first: it takes each item's
 * name from the converter and derives an uppercase A–Z key from NameSpeller's index text, with '#'
 * for anything else, plus a label. sortItems then bucket-sorts the items by key into sortedItems
 * and sortedKeys. getSections groups runs of equal keys into FriendSection offsets and counts and
 * caches the result. clear drops the sorted output and the sections so they are rebuilt.
 */
package com.nd.commplatform.friend;

import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.text.NameSpeller;

import java.lang.reflect.Array;
import java.util.ArrayList;

public class FriendIndex {

	/**
	 * The input in its given order; sortedItems holds the reordered copy that size, itemAt and
	 * keyAt read.
	 */
	private Object[] items;
	private FriendNameConverter converter;

	/**
	 * One key per item, in original item order and parallel to items; filled by buildKeys and read
	 * by reorderItems.
	 */
	private char[] sectionKeys;
	private String[] sectionLabels;

	private Object[] sortedItems;
	private char[] sortedKeys;
	private FriendSection[] sections;
	
	public FriendIndex(Object[] items, FriendNameConverter converter) {
		super();
		this.items = items;
		this.converter = converter;
	}
	
	private static FriendSection newSection(char key,
			int offset, int count) {
		FriendSection section = new FriendSection();
		section.key = key;
		section.offset = offset;
		section.count = count;
		return section;
	}
	
	public String keyAt(int offset) {
		// Only offsets at or past size() get null; this also covers an index that has not been
		// sorted yet.
		if (offset >= size()) {
			return null;
		} else {
			return String.valueOf(sortedKeys[offset]);
		}
	}

	public void sortItems() {
		int total;
		if (items != null) {
			total = items.length;
		} else {
			total = 0;
		}
		if (total > 0) {
			// An identity permutation: items are passed in their original order, so the result
			// depends only on the keys.
			int[] newOrder = new int[total];
			for (int i = 0; i < total; i++) {
				newOrder[i] = i;
			}

			reorderItems(items, newOrder);
		}
	}
	
	// 按首字母做计数排序，非字母的归入最后一组
	public void reorderItems(Object[] origItems, int newOrder[]) {
		if (origItems == null || newOrder == null) {
			return;
		}
		final int origCount = origItems.length;
		final char[] localKeys = new char[origCount];

		for (int i = 0; i < origCount; i++) {
			// newOrder[i] chooses which item's key goes with origItems[i], so origItems must be
			// laid out in that same permutation of items.
			localKeys[i] = sectionKeys[newOrder[i]];
		}
		// Buckets 0–25 hold 'A'–'Z', and bucket 26 holds every other key, which buildKeys always
		// makes '#'.
		int[] counts = new int[27];
		for (int i = 0; i < counts.length; i++) {
			counts[i] = 0;
		}
		for (int i = 0; i < localKeys.length; i++) {
			char ch = localKeys[i];
			if (ch >= 'A' && ch <= 'Z') {
				counts[ch - 'A']++;
			} else {
				counts[counts.length - 1]++;
			}
		}
		// Turns the counts into each bucket's starting offset. Example: counts A=2, B=0, C=1,
		// other=1 give starts A=0, B=2, C=2, other=3.
		int offset = counts[0];
		for (int i = 1; i < counts.length; i++) {
			int t = counts[i];
			counts[i] = offset;
			offset += t;
		}
		counts[0] = 0;

		// The array is created with the component type of this.items, not origItems, so callers
		// can cast the results; items must therefore be non-null here.
		Object[] newSortedItems = (Object[]) Array
				.newInstance(this.items.getClass().getComponentType(), origCount);
		this.sortedItems = newSortedItems;
		this.sortedKeys = new char[origCount];	
		// Items are placed in input order within each bucket, so the sort is stable: friends with
		// the same key keep their relative order.
		for (int i = 0; i < origCount; i++) {
			char ch = localKeys[i];
			if (ch >= 'A' && ch <= 'Z') {
				int offset2 = ch - 'A';
				this.sortedItems[counts[offset2]] = origItems[i];
				this.sortedKeys[counts[offset2]] = ch;
				counts[offset2]++;
			} else {
				this.sortedItems[counts[counts.length - 1]] = origItems[i];
				this.sortedKeys[counts[counts.length - 1]] = ch;
				counts[counts.length - 1]++;
			}
		}
		return;
	}
	
	public int size() {
		return (this.sortedItems == null) ? 0 : this.sortedItems.length;
	}
	
	public Object itemAt(int offset) {
		if (offset >= size()) {
			return null;
		} else {
			return this.sortedItems[offset];
		}
	}
	
	public Object[] getItems() {
		return items;
	}
	
	public FriendSection[] getSections() {
		// Computed on the first call after sorting and cached until clear(); returns null when
		// nothing has been sorted or the list is empty.
		if (sections == null
				&& sortedKeys != null
				&& sortedKeys.length > 0) {

			ArrayList sectionArray = new ArrayList();
			char lastKey = sortedKeys[0];
			int lastIdx = 0;
			int count = 1;
			// Scans for runs of equal keys, and bucket sorting makes each key a single run.
			// Example: keys A,A,C,# give sections A(0,2), C(2,1) and #(3,1).
			for (int i = 1; i < sortedKeys.length; i++) {
				if (lastKey == sortedKeys[i]) {
					count++;
				} else {
					sectionArray.add(newSection(lastKey, lastIdx, count));
					lastKey = sortedKeys[i];
					lastIdx = i;
					count = 1;
				}
			}
			// Adds the final run, which the loop never closes.
			sectionArray.add(newSection(lastKey, lastIdx, count));

			int sectionCount = sectionArray.size();
			if (sectionCount > 0) {
				sections = new FriendSection[sectionCount];

				sectionArray.toArray(sections);
			}
		}
		
		return sections;
	}
	
	public void clear() {
		sortedItems = null;
		sortedKeys = null;
		sections = null;
	}
	
	public String[] getSectionLabels() {
		return sectionLabels;
	}

	public FriendNameConverter getConverter() {
		return converter;
	}

	public void buildKeys() {
		// Drops the previous sort output first, so sortItems must run again before size or itemAt
		// report anything.
		clear();
		if (items != null) {
			final int count = items.length;
			sectionKeys = new char[count];
			sectionLabels = new String[count];
			
			for (int i = 0; i < count; i++) {
				String source = converter.convert(items[i]);
				// Only the first character of the index text decides the key: lowercase letters
				// are upper-cased, and anything else, including empty text, leaves '#'.
				String name = NameSpeller.getIndexText(FrameNavigator.getActivity(), source);
				char key = '#';
				if (name.length() > 0) {
					final char keyCh = name.charAt(0);
					
					if (keyCh >= 'A' && keyCh <= 'Z') {
						key = keyCh;
					} else if (keyCh >= 'a' && keyCh <= 'z') {
						key = (char)(keyCh - 'a' + 'A');
					}
				}

				// Labels are kept in original item order, parallel to items rather than to
				// sortedItems.
				String label = NameSpeller.getLabelText(FrameNavigator.getActivity(), source);
				
				sectionLabels[i] = label;
				sectionKeys[i] = key;
			}
		}
	}
}
