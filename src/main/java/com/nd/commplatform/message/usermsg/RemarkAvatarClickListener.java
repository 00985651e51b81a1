/*
 * Click handler that opens the friend list page, ignoring both the clicked view and the stored
 * page.
 */
package com.nd.commplatform.message.usermsg;

import android.view.View;

 final class RemarkAvatarClickListener implements View.OnClickListener {
	 final RemarkPage page;
	 
	 RemarkAvatarClickListener(RemarkPage page) {
		this.page = page;
	}
	 
	@Override
	public final void onClick(View v) {
		FriendListContent.openFriendPage();
	}
}
