/*
 * Forwards a page-list reply for PayRecordListContent to its pageLoader, passing the error code
 * and the result cast to NdPageList. A null result is passed on as null.
 */
package com.nd.commplatform.payment;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdPageList;

final class PageListCallback2 extends NdCallbackListener {
	final PayRecordListContent owner;

	PageListCallback2(PayRecordListContent owner) {
		this.owner = owner;
	}

	@Override
	public final void callback(int ndErrorCode, Object object) {
		NdPageList pageData = (NdPageList) object;
		this.owner.pageLoader.onDataLoaded(ndErrorCode, pageData);
	}
}
