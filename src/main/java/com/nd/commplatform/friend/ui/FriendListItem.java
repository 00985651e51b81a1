/*
 * Adapts a friend record held as the wrapper's data to the list-item interface. Name, status text,
 * checksum and uin are read from that record, and the checksum can be written back into it.
 */
package com.nd.commplatform.friend.ui;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.entry.NdFriendUserInfo;
import com.nd.commplatform.listitem.DataWrapper;

final class FriendListItem extends DataWrapper {
	
	FriendListItem(FriendListView owner) {
		this.owner = owner;		
	}

	final FriendListView owner;
	
	@Override
	public String getName() {
		// The name comes from PlatformMapBuilder using the owner's context, not directly from a
		// field of the record.
		NdFriendUserInfo tempFriendInfo = 
			(NdFriendUserInfo) mWrapperData;
		return PlatformMapBuilder.getFriendName(owner.getContext(), tempFriendInfo);
	}

	@Override
	public String getContent() {
		NdFriendUserInfo tempFriendInfo = 
			(NdFriendUserInfo) mWrapperData;
		return tempFriendInfo.getEmotion();
	}

	@Override
	public String getChecksum() {
		// The checksum and uin come from the nested base user info, so mWrapperData must hold an
		// NdFriendUserInfo or each cast throws ClassCastException.
		NdFriendUserInfo tempFriendInfo = 
			(NdFriendUserInfo) mWrapperData;
		return tempFriendInfo.getBaseUserInfo().getCheckSum();
	}

	@Override
	public String getUin() {
		NdFriendUserInfo tempFriendInfo = 
			(NdFriendUserInfo) mWrapperData;
		return tempFriendInfo.getBaseUserInfo().getUin();
	}

	@Override
	public void setChecksum(String checksum) {
		NdFriendUserInfo tempFriendInfo = 
			(NdFriendUserInfo) mWrapperData;
		// This writes into the wrapped record itself, so later getChecksum calls return the new
		// value.
		tempFriendInfo.getBaseUserInfo().setCheckSum(checksum);
	}
}
