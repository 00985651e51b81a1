/*
 * Cancel button of the optional-update dialog. It reports success with code 2, the same code its
 * back key sends.
 */
package com.nd.commplatform;

import android.content.DialogInterface;

final class UpdateCancelClickListener implements DialogInterface.OnClickListener {
	private final NdCallbackListener listener;
	
	UpdateCancelClickListener(AppVersionCheckCallback ownerParam, NdCallbackListener listener) {
		owner = ownerParam;
		this.listener = listener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {			    
		// Code 2 here, against 3 in the forced dialog, lets the caller tell which dialog was
		// dismissed.
		listener.callback(0, Integer.valueOf(2));
	}

	final AppVersionCheckCallback owner;
}
