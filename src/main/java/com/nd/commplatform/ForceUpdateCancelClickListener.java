/*
 * Cancel button of the forced-update dialog. It reports success with code 3, the same code the
 * forced dialog's back key sends.
 */
package com.nd.commplatform;

import android.content.DialogInterface;

final class ForceUpdateCancelClickListener implements DialogInterface.OnClickListener {
	private final NdCallbackListener listener;
	
	ForceUpdateCancelClickListener(AppVersionCheckCallback ownerParam, NdCallbackListener listener) {
		owner = ownerParam;
		this.listener = listener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {			    
        listener.callback(0, Integer.valueOf(3));
	}

	final AppVersionCheckCallback owner;
}
