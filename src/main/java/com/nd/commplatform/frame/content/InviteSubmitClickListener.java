/*
 * Sends the edited text to the owner's third-party user, refusing blank text with a hint toast.
 */
package com.nd.commplatform.frame.content;

import android.view.View;
import android.widget.Toast;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.LabelStringIds;

final class InviteSubmitClickListener implements View.OnClickListener {
	InviteSubmitClickListener(ThirdPlatformMessageContent owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		String content = owner.contentEdit.getText().toString();
		// Text that is only whitespace counts as empty; three spaces, for example, shows the hint
		// and sends nothing.
		if (content == null 
				|| content.trim().equals("".trim())) {
			Toast.makeText(owner.getContext(), LabelStringIds.emptyInviteHint, 
					Toast.LENGTH_LONG).show();
			return ;
		}
		v.setEnabled(false);
		owner.notifyLoadStatus(true);
		owner.loadCallback = new InviteSubmitCallback(this, v);
		owner.add(0, owner.loadCallback);
		// The platform type string is parsed to an int here; a non-numeric value throws
		// NumberFormatException.
		PlatformFacade.getInstance().sendThirdPartyMessage(owner.userInfo.getId(), 
				Integer.parseInt(owner.thirdPlatform.getType()), 
				content, owner.getContext(), owner.loadCallback);
	}

	/** Outer instance */
	final ThirdPlatformMessageContent owner;
}
