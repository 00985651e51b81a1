/*
 * Adapts a stranger record to the list item DataWrapper for a normal search view: name, uin and
 * checksum come from the wrapped NdStrangerUserInfo's base user info, and the display content is
 * built from the whole record with the view's context.
 */
package com.nd.commplatform.friend.ui;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.entry.NdStrangerUserInfo;
import com.nd.commplatform.listitem.DataWrapper;

final class StrangerInfoWrapper extends DataWrapper {

	final NormalSearchView owner;

	StrangerInfoWrapper(NormalSearchView normalSearchView) {
		this.owner = normalSearchView;
	}

	/**
	 * Every accessor casts mWrapperData, so the wrapper must hold an NdStrangerUserInfo before any
	 * getter or setChecksum is called.
	 */
	public String getChecksum() {
		return ((NdStrangerUserInfo) mWrapperData).getBaseUserInfo().getCheckSum();
	}

	public String getContent() {
		return PlatformMapBuilder.buildStrangerText(owner.getContext(),
				(NdStrangerUserInfo) mWrapperData);
	}

	public String getName() {
		return ((NdStrangerUserInfo) mWrapperData).getBaseUserInfo().getNickName();
	}

	public String getUin() {
		return ((NdStrangerUserInfo) mWrapperData).getBaseUserInfo().getUin();
	}

	public void setChecksum(String checksum) {
		((NdStrangerUserInfo) mWrapperData).getBaseUserInfo().setCheckSum(checksum);
	}

}
