/*
 * Back-key handler for the optional-update dialog. It reports code 2 to the wrapped listener when
 * the back key is released.
 */
package com.nd.commplatform;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class UpdateBackKeyListener implements DialogInterface.OnKeyListener {
	private final NdCallbackListener listener;
	
	UpdateBackKeyListener(AppVersionCheckCallback ownerParam, NdCallbackListener listener) {
		owner = ownerParam;
		this.listener = listener;
	}
	
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
	    switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the release counts, so one back press gives one report and not two.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    listener.callback(0, Integer.valueOf(2));
                }
                break;
            default:
                break;
        }
		// Not consuming the key lets the dialog's default back handling run as well.
		return false;
	}

	final AppVersionCheckCallback owner;
}
