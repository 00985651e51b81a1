/*
 * Adapts a Profile held in mWrapperData to the list item's data interface by forwarding checksum,
 * mood text, name and uin to it. Every getter casts mWrapperData to Profile, so it must hold one
 * before any call.
 */
package com.nd.commplatform.friend;

import com.nd.commplatform.listitem.DataWrapper;
import com.nd.commplatform.update.Profile;

final class FriendItemWrapper extends DataWrapper {

	final ListCallbacks callbacks;

	FriendItemWrapper(ListCallbacks listCallbacks) {
		callbacks = listCallbacks;
	}

	@Override
	public final String getChecksum() {
		return ((Profile) (mWrapperData)).getCheckSum();
	}

	@Override
	public final String getContent() {
		return ((Profile) (mWrapperData)).getEmotion();
	}

	@Override
	public final String getName() {
		// A remark name is preferred, and the nickname is used only when the remark is null or
		// exactly empty. A remark of spaces is kept here, unlike FriendNameConverter2, which trims
		// before testing.
		String name = ((Profile) (mWrapperData)).getRemarkName();
		if (name == null || name.equals("")) {
			name = ((Profile) (mWrapperData)).getNickName();
		}
		return name;
	}

	@Override
	public final String getUin() {
		return ((Profile) (mWrapperData)).getUin();
	}

	@Override
	public final void setChecksum(String s) {
		((Profile) (mWrapperData)).setCheckSum(s);
	}

}
