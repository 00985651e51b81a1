/*
 * Notifications from PagedDataCache. onPageLoaded gets a page index once the loaded-page count
 * passes its limit. onPageChanged runs after each stored page, with the item count and whether a
 * total change reset the cache.
 */
package com.nd.commplatform.listitem;

public interface PageListener {

    void onPageLoaded(int pageIndex);
    void onPageChanged(int totalItems, boolean changed);

}
