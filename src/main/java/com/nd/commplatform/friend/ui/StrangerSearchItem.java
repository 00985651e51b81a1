/*
 * Wraps a stranger record for StrangerListView's list. The name, checksum and uin come from the
 * record's base user info, and the content line comes from PlatformMapBuilder.
 */
package com.nd.commplatform.friend.ui;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.entry.NdStrangerUserInfo;
import com.nd.commplatform.listitem.DataWrapper;

final class StrangerSearchItem extends DataWrapper {
	
	StrangerSearchItem(StrangerListView owner) {
		this.owner = owner;
	}
		
	final StrangerListView owner;	
	
	@Override
	public String getName() {
		// Each getter casts mWrapperData, so it must hold an NdStrangerUserInfo before the item is
		// displayed.
		NdStrangerUserInfo tempFriendInfo = 
			(NdStrangerUserInfo) mWrapperData;
		return tempFriendInfo.getBaseUserInfo().getNickName();
	}

	@Override
	public String getContent() {
		final NdStrangerUserInfo tempFriendInfo = 
			(NdStrangerUserInfo) mWrapperData;
		return PlatformMapBuilder.getStrangerContent(owner.getContext(), tempFriendInfo);
	}

	@Override
	public String getChecksum() {
		NdStrangerUserInfo tempFriendInfo = 
			(NdStrangerUserInfo) mWrapperData;
		return tempFriendInfo.getBaseUserInfo().getCheckSum();
	}

	@Override
	public String getUin() {
		NdStrangerUserInfo tempFriendInfo = 
			(NdStrangerUserInfo) mWrapperData;
		return tempFriendInfo.getBaseUserInfo().getUin();
	}

	@Override
	public void setChecksum(String checksum) {
		// Updating the checksum changes the wrapped record, so the same record seen elsewhere
		// shows the new value.
		NdStrangerUserInfo tempFriendInfo = 
			(NdStrangerUserInfo) mWrapperData;
		tempFriendInfo.getBaseUserInfo().setCheckSum(checksum);
	}
}
