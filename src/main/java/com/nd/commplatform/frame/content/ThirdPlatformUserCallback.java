/*
 * When a third-platform user row is clicked, wraps that single user in a one-element list and
 * binds it, together with the owner's current platform, through owner.bindUserInfo; a null user is
 * ignored.
 */
package com.nd.commplatform.frame.content;

import com.nd.commplatform.entry.ThirdPlatformUserInfo;
import com.nd.commplatform.listitem.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

final class ThirdPlatformUserCallback implements ItemClickListener {
	ThirdPlatformUserCallback(ThirdPlatformFriendListContent owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onItemClicked(Object object) {
		ThirdPlatformUserInfo t = (ThirdPlatformUserInfo) object;
		if (t != null) {
			List<ThirdPlatformUserInfo> list = new ArrayList<ThirdPlatformUserInfo>();
			list.add(t);
			owner.bindUserInfo(list, owner.thirdPlatform);
		}
	}

	/** Outer instance */
	final ThirdPlatformFriendListContent owner;
}
