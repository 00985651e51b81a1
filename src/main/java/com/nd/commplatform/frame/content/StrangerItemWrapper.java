/*
 * Adapts an NdStrangerUserInfo held in mWrapperData to the list item interface. Name, uin and
 * checksum come from its base user info, and setChecksum writes back there. The content line is
 * built by PlatformMapBuilder.formatStrangerInfo using the owner page's context. Every method
 * casts mWrapperData, so it must hold a stranger info.
 */
package com.nd.commplatform.frame.content;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.entry.NdStrangerUserInfo;
import com.nd.commplatform.listitem.DataWrapper;

final class StrangerItemWrapper extends DataWrapper {
	StrangerItemWrapper(StrangerListPage owner) {
		this.owner = owner;
	}
	
	@Override
	public final String getChecksum() {
		NdStrangerUserInfo userInfo = (NdStrangerUserInfo) mWrapperData;
		return userInfo.getBaseUserInfo().getCheckSum();
	}
	
	@Override
	public final String getContent() {
		NdStrangerUserInfo userInfo = (NdStrangerUserInfo) mWrapperData;
		return PlatformMapBuilder.formatStrangerInfo(owner.getContext(), userInfo);
	}
	
	@Override
	public final String getName() {
		NdStrangerUserInfo userInfo = (NdStrangerUserInfo) mWrapperData;
		return userInfo.getBaseUserInfo().getNickName();
	}
	
	@Override
	public final String getUin() {
		NdStrangerUserInfo userInfo = (NdStrangerUserInfo) mWrapperData;
		return userInfo.getBaseUserInfo().getUin();
	}
	
	@Override
	public final void setChecksum(String checksum) {
		NdStrangerUserInfo userInfo = (NdStrangerUserInfo) mWrapperData;
		userInfo.getBaseUserInfo().setCheckSum(checksum);
	}

	/** Outer instance */
	final StrangerListPage owner;
}
