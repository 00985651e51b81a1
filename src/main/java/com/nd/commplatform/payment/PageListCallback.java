/*
 * Passes each page-load result code and page list straight to the owner's list helper, checking
 * neither.
 */
package com.nd.commplatform.payment;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdPageList;

final class PageListCallback extends NdCallbackListener {

	final RechargeRecordListView owner;

	PageListCallback(RechargeRecordListView owner) {
		this.owner = owner;
	}
	
	@Override
	public void callback(int code, Object arg1) {
		NdPageList pageList = (NdPageList)arg1;
		owner.listHelper.onPageLoaded(code, pageList);
	}

}
