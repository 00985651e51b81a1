/*
 * Starts a phone call to the number captured when the dialog was built, launching the call intent
 * from the navigator's current activity.
 */
package com.nd.commplatform.payment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.nd.commplatform.frame.FrameNavigator;

final class PhoneCallConfirmListener implements DialogInterface.OnClickListener {

	final PhoneCallClickListener owner;
	
	private final String phoneNumber;
	
	PhoneCallConfirmListener(PhoneCallClickListener owner, String phoneNumber) {
		this.owner = owner;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// ACTION_CALL dials at once rather than opening the dialer, and it needs the call-phone
		// permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel://" + phoneNumber));
		FrameNavigator.getActivity().startActivity(intent);
	}
	
	
}
