/*
 * Gives the display name used when a friend is filtered or sorted: the remark name, falling back
 * to the nickname.
 */
package com.nd.commplatform.friend;

import com.nd.commplatform.update.Profile;

final class FriendNameConverter2 implements FriendNameConverter {
	
	final NdFriendSectionPanel panel;
	
	FriendNameConverter2(NdFriendSectionPanel panel) {
		this.panel = panel;
	}

	@Override
	public final String convert(Object item) {
		Profile friend = (Profile)item;
		
		String result = friend.getRemarkName();
		// Trimming means a remark of only spaces also falls back to the nickname. The result can
		// still be null if the nickname is.
		if (result == null || result.trim().equals("")) {
			result = friend.getNickName();
		}
		
		return result;
	}

}
