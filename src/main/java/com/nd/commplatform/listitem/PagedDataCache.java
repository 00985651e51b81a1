/*
 * Caches list data page by page. requestItem() takes one loaded page, asks the subclass for its
 * page index, total count and validity, stores it as a VALID entry and notifies the listener.
 * getItem() maps a list position to a page and an offset and asks the subclass to pull the item
 * out of that page's data. totalCount, loadedPages and the SparseArray of PageEntry objects are
 * shared state. A change in the reported total clears every page, and invalidatePages() drops
 * pages from the lowest affected one onward. getCount() counts only loaded pages' worth of items,
 * capped by the total.
 */
package com.nd.commplatform.listitem;

import android.util.SparseArray;
import android.widget.ListView;

public abstract class PagedDataCache {

    public PagedDataCache() {
    }

    /**
     * pageSize must be positive, since pageOf and offsetInPage divide by it.
     */
    public PagedDataCache(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Subclass hook; returning false makes requestItem drop the page instead of storing it.
     */
    protected abstract boolean isValid(Object item);

    /**
     * Gives the page index the loaded data belongs to; a negative value makes requestItem ignore
     * the data.
     */
    protected abstract int findPosition(Object item);

    /**
     * requestItem takes this value as the total item count, treating negatives as 0.
     */
    protected abstract int getIndexOf(Object pageData);

    /**
     * Extracts the item at offset within one page's data; getItem only calls it for VALID entries.
     */
    public abstract Object getItemAt(Object pageData, int offset);

    /**
     * Returns the new total count, or -1 when the page is null, has no page index, or is dropped.
     */
    public final int requestItem(int serial, Object item) {
        if (item == null)
            return -1;

        final int pos = findPosition(item);
        if (pos < 0)
            return -1;

        // With a nonzero serial or an item that isValid rejects, the page is dropped instead of
        // stored.
        if (serial != 0 || !isValid(item)) {
            invalidateEntry(pos, ValidityState.INVALID);
            return -1;
        }

        // Example with pageSize 10: a first response reporting 25 changes totalCount from -1 to
        // 25, clears the cache and sets counted; a later page still reporting 25 keeps the pages
        // already cached.
        int count = getIndexOf(item);
        if (count < 0)
            count = 0;

        /* 这句话是判断，请求完毕后总数于请求前的totalCount变化没有。
         */
        boolean counted = false;
        if (count != totalCount) {
            // reset() sets totalCount to -1 and loadedPages to 0, so the new total must be
            // assigned after it.
            reset();
            counted = true;
            totalCount = count;
        }
        // 存入cache
        boolean full = storeEntry(pos, ValidityState.VALID, item);

        // full turns true when more than MAX_PENDING (10) pages are VALID, e.g. on storing the
        // eleventh; counted tells the listener that earlier pages were discarded.
        if (listener != null) {
            // 缓存页数超过上限时通知listener
            if (full)
                listener.onPageLoaded(pos);
            // 通知count变化。
            listener.onPageChanged(getCount(), counted);
        }

        return totalCount;
    }

    /**
     * Example with pageSize 10: position 23 is page 2, offset 3. Negative positions, missing pages
     * and pages that are not VALID, including PENDING ones, give null.
     */
    public final Object getItem(int position) {
        final int entryIndex = pageOf(position);
        final int offset = offsetInPage(position);

        if (entryIndex < 0 || offset < 0)
            return null;

        final PageEntry entry = (PageEntry)cache.get(entryIndex);
        if (entry == null || entry.state != ValidityState.VALID)
            return null;

        // obtain the offset'th item from the entry.
        return getItemAt(entry.data, offset);
    }

    public final void attachTo(int serial, ListView view) {

    }

    public static final int NO_INDEX = -1;

    private static final int DEFAULT_ROW_COUNT = 2;

    private static final int DEFAULT_PAGE_SIZE = 10;

    private static final String TAG = "NdListDataWrapper<K, V>";
    
    private static final int MAX_PENDING = 10;

    private int pageSize = DEFAULT_PAGE_SIZE;
    /**
     * -1 (NO_INDEX) means no total has been received yet; getCount clamps it to 0.
     */
    private int totalCount = -1;
    private PageListener listener;

    /**
     * Number of cache entries that became VALID and were not invalidated since; it drives getCount
     * and the overflow check.
     */
    private int loadedPages = 0;
    private SparseArray cache = new SparseArray();

    public final void setListener(PageListener listener) {
        this.listener = listener;
    }

    /**
     * Takes list positions, not page indexes, and converts each with pageOf. If the lowest is page
     * 0 the whole cache resets and true is returned; otherwise every page from the lowest up to
     * the last counted page is removed. E.g. positions {35, 12} with pageSize 10 give lowest page
     * 1, and with getCount() at 40, pages 1 to 3 go. An empty array leaves lowest at
     * Integer.MAX_VALUE, so nothing is removed and false is returned.
     */
    public final boolean invalidatePages(int pageIndexes[]) {
        int lowest = Integer.MAX_VALUE;

        // 找到index最小的一页。
        for (int i = 0; i < pageIndexes.length; ++i) {
            int n = pageOf(pageIndexes[i]);
            if (lowest > n)
                lowest = n;
        }

        if (lowest == 0) {
            reset();
        } else {
            // Ceiling division computed once before the loop: a count of 35 with pageSize 10 gives
            // 4 pages.
            int lastPage = (getCount() + pageSize - 1) / pageSize;
            for (int i = lowest; i < lastPage; ++i) {
                invalidateEntry(i, ValidityState.INVALID);
            }
        }

        return lowest == 0;
    }

    public final PageEntry getEntry(int pageIndex) {
        return (PageEntry)cache.get(pageIndex);
    }

    public void release() {
        this.cache.clear();
        this.cache = null;
    }
    
    public final int pageOf(int position) {
        return position < 0 ? NO_INDEX : position / pageSize;
    }

    public final int offsetInPage(int position) {
        return position < 0 ? NO_INDEX : position % pageSize;
    }

    /**
     * INVALID_PENDING keeps the entry but clears its data, INVALID removes it, and any other state
     * leaves it as is. It decrements loadedPages and returns true only when the entry was VALID,
     * so the loaded-page count follows the VALID entries.
     */
    private boolean invalidateEntry(final int pageIndex, final ValidityState newState) {
        PageEntry entry = (PageEntry)cache.get(pageIndex);
        if (entry != null) {
            ValidityState state = entry.state;
            if (newState == ValidityState.INVALID_PENDING) {
                entry.data = null;
                entry.state = newState;
            } else if (newState == ValidityState.INVALID) {
                cache.remove(pageIndex);
            }

            if (state == ValidityState.VALID && loadedPages > 0) {
                --loadedPages;
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the entry for pageIndex and counts it as newly loaded only if it becomes VALID
     * where it was missing or not VALID before, so re-storing a VALID page does not raise
     * loadedPages. Returns whether more than MAX_PENDING pages are loaded.
     */
    private boolean storeEntry(final int pageIndex, final ValidityState state, final Object data) {
        PageEntry previous = (PageEntry)cache.get(pageIndex);
        PageEntry entry = putEntry(pageIndex, state, data);

        if (ValidityState.VALID == entry.state
                && (previous == null || previous.state != ValidityState.VALID)) {
            ++loadedPages;
        }

        return loadedPages > MAX_PENDING;
    }

    /**
     * Runs when the total changes or page 0 is invalidated; afterwards getCount() is 0 and
     * isFull() is false.
     */
    public final void reset() {
        cache.clear();
        totalCount = NO_INDEX;
        loadedPages = 0;
    }

    /**
     * Marks a page as requested; getItem returns null for it until requestItem stores its data.
     * The argument is a page index.
     */
    public final void requestPending(final int index) {
        putEntry(index, ValidityState.PENDING, null);
    }

    /**
     * Always creates a fresh PageEntry instead of editing the old one, so storeEntry can still
     * compare against the previous object.
     */
    private PageEntry putEntry(final int page, final ValidityState state, final Object data) {
        PageEntry entry = new PageEntry();
        entry.state = state;
        entry.data = data;

        cache.put(page, entry);

        return entry;
    }

    /**
     * Counts only loaded pages, capped at the total. With pageSize 10 and 3 loaded pages, a total
     * of 25 gives 25 and a total of 40 gives 30. With no total yet (-1) it gives 0.
     */
    public final int getCount() {
        int itemCount = pageSize * loadedPages;
        if (itemCount > totalCount) {
            itemCount = totalCount;
        }
        return itemCount < 0 ? 0 : itemCount;
    }

    /**
     * Returns -1 once every item is loaded, otherwise the number of whole pages counted, e.g. 30
     * items at pageSize 10 gives 3.
     */
    public final int getPageCount() {
        return isFull() ? -1 : (getCount() / pageSize);
    }

    /**
     * Before any total arrives, totalCount is -1 while getCount() is 0, so this is false.
     */
    public final boolean isFull() {
        return (getCount() == totalCount);
    }

    /**
     * Returns the reported total item count, or -1 when none is known yet.
     */
    public final int getCachedCount() {
        return totalCount;
    }

    public final int getPageSize() {
        return pageSize;
    }

}
