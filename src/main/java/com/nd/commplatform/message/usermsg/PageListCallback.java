/*
 * Forwards a system message page reply to the owner's paged loader, converting it with convertPage
 * first; the result code passes through unchanged.
 */
package com.nd.commplatform.message.usermsg;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdPageList;

 final class PageListCallback extends NdCallbackListener {
	 final MessageListPage owner;
	 
	 PageListCallback(MessageListPage owner) {
		this.owner = owner;
	}

	@Override
	public final void callback(int code, Object arg1) {
		NdPageList pageList = (NdPageList)arg1;
		owner.pageLoader.onDataLoaded(code, owner.convertPage(pageList));
	}
}
