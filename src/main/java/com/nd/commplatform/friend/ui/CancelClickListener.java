package com.nd.commplatform.friend.ui;

import android.content.DialogInterface;

/**
 * Cancel button of a picker or confirm dialog: only closes it.
 */
final class CancelClickListener implements DialogInterface.OnClickListener {

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
