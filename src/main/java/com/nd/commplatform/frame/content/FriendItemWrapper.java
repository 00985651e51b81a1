/*
 * Adapts a FriendSelectItem held in mWrapperData to the list item interface: name, uin and
 * checksum come from the friend's base user info, the content line is the friend's mood text, and
 * setChecksum writes back into that same base info. Every method casts mWrapperData, so the
 * wrapped data must be a FriendSelectItem.
 */
package com.nd.commplatform.frame.content;

import com.nd.commplatform.listitem.OptionalBooleanSource;

final class FriendItemWrapper extends OptionalBooleanSource {
	FriendItemWrapper(InviteFriendListContent owner) {
		this.owner = owner;
	}
	
	@Override
	public final boolean evaluate() {
		// Returns true while the item is not selected.
		FriendSelectItem item = (FriendSelectItem) mWrapperData;
		return !(item.isSelected());
	}
	
	@Override
	public final String getChecksum() {
		FriendSelectItem item = (FriendSelectItem) mWrapperData;
		return item.friendInfo.getBaseUserInfo().getCheckSum();
	}
	
	@Override
	public final String getContent() {
		FriendSelectItem item = (FriendSelectItem) mWrapperData;
		return item.friendInfo.getEmotion();
	}
	
	@Override
	public final String getName() {
		FriendSelectItem item = (FriendSelectItem) mWrapperData;
		return item.friendInfo.getBaseUserInfo().getNickName();
	}
	
	@Override
	public final String getUin() {
		FriendSelectItem item = (FriendSelectItem) mWrapperData;
		return item.friendInfo.getBaseUserInfo().getUin();
	}
	
	@Override
	public final void setChecksum(String checksum) {
		FriendSelectItem item = (FriendSelectItem) mWrapperData;
		item.friendInfo.getBaseUserInfo().setCheckSum(checksum);
	}

	/** Outer instance */
	final InviteFriendListContent owner;
}
