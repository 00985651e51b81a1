/*
 * Validates the phone number in the owning DescriptionEditContent's input. If it is 11 characters
 * long, it calls PlatformFacade.registerSmsReceiver with the number, the description and a
 * SearchAccountTimeoutHandler as callback.
 */
package com.nd.commplatform.payment;

import android.view.View;
import android.widget.Toast;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.LabelStringIds;

final class PhoneVerifyClickListener implements View.OnClickListener {
	final DescriptionEditContent owner;

	PhoneVerifyClickListener(DescriptionEditContent owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		String phoneNumber = this.owner.descriptionInput.getText().toString();
		// Blank means null or whitespace only. The toast duration 1 is Toast.LENGTH_LONG.
		if (phoneNumber == null || phoneNumber.trim().equals("".trim())) {
			Toast.makeText(this.owner.getContext(), this.owner.getContext().getString(LabelStringIds.PHONE_REQUIRED), 1).show();
		} else if (phoneNumber.length() != 11) {
			Toast.makeText(this.owner.getContext(), this.owner.getContext().getString(LabelStringIds.PHONE_INVALID), 1).show();
		} else {
			SearchAccountTimeoutHandler callback = new SearchAccountTimeoutHandler(this);
			this.owner.notifyLoadStatus(false);
			this.owner.add(1, callback, true);
			this.owner.notifyLoadStatus(true);
			// A blank description is replaced by the default string and written back to the owner,
			// so later sends reuse it.
			if (this.owner.description == null || this.owner.description.trim().equals("".trim())) {
				this.owner.description = this.owner.getContext().getString(LabelStringIds.DEFAULT_DESCRIPTION);
			}
			PlatformFacade.getInstance().registerSmsReceiver(phoneNumber, this.owner.description, this.owner.getContext(), callback);
		}
	}
}
