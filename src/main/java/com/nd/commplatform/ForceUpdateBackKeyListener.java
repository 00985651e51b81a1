/*
 * Back-key handler for the forced-update dialog. It reports code 3 to the wrapped listener when
 * the back key is released and ignores every other key.
 */
package com.nd.commplatform;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ForceUpdateBackKeyListener implements DialogInterface.OnKeyListener {
	private final NdCallbackListener listener;
	
	ForceUpdateBackKeyListener(AppVersionCheckCallback ownerParam, NdCallbackListener listener) {
		owner = ownerParam;
		this.listener = listener;
	}
	
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
	    switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The key listener sees both the press and the release, so reacting only to
                // ACTION_UP gives one report per back press.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    listener.callback(0, Integer.valueOf(3));
                }
                break;
            default:
                break;
        }
		// Returning false leaves the key unconsumed, so the dialog's own back handling still runs
		// after the report.
		return false;
	}

	final AppVersionCheckCallback owner;
}
