/*
 * Click handler that starts the uin input content with the uin of the profile page's loaded user,
 * read at click time; it does nothing while userInfo is null.
 */
package com.nd.commplatform.friend.ui;

import android.view.View;

import com.nd.commplatform.frame.content.UinInputContent;

final class DetailClickListener2 implements View.OnClickListener {

	final FriendProfilePage owner;

	DetailClickListener2(FriendProfilePage friendProfilePage) {
		this.owner = friendProfilePage;
	}

	public void onClick(View arg0) {
		if (owner.userInfo != null) {
			UinInputContent.startWithUin(owner.userInfo.getUin());
		}
	}

}
