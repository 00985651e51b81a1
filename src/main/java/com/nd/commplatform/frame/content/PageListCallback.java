/*
 * Forwards each page reply for AppAchieveListPage, with its code, to that page's listLoader. The
 * data must be an NdPageList or null.
 */
package com.nd.commplatform.frame.content;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdPageList;

final class PageListCallback extends NdCallbackListener {
    final AppAchieveListPage owner;

    PageListCallback(AppAchieveListPage _outer) {
        super();
        owner = _outer;
    }

    @Override
    public final void callback(int code, Object data) {
        NdPageList pageData = (NdPageList) data;
        owner.listLoader.onDataLoaded(code, pageData);
    }
}
