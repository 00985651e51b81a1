/*
 * Saves a trimmed remark for the owning EditRemarkFrame's uin when clicked.
 */
package com.nd.commplatform.friend.ui;

import android.view.View;

import com.nd.commplatform.PlatformFacade;

final class SearchClickListener implements View.OnClickListener {

	SearchClickListener(EditRemarkFrame owner) {
		this.owner = owner;
	}

	final EditRemarkFrame owner;		

	@Override
	public final void onClick(View v) {
		final String remarkName = owner.inputField.getText().toString().trim();
		// Unchanged text sends no request; for example, "  Bob " trims to "Bob" and matches a
		// stored "Bob", so nothing happens.
		if (!remarkName.equals(owner.remarkName)) {							
			final SearchCallback listener = new SearchCallback(this, remarkName);
			owner.add(listener);								
			owner.notifyLoadStatus(true);
			PlatformFacade.getInstance().setFriendRemark(owner.uin, 
					remarkName, owner.getContext(), listener);		
		}			
	}					
}
