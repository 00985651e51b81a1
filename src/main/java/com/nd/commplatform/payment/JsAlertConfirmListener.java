/*
 * Confirms a page's JavaScript alert when the dialog's OK button is pressed, which lets the page's
 * script continue past the alert.
 */
package com.nd.commplatform.payment;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsAlertConfirmListener implements DialogInterface.OnClickListener {

	final PaymentWebChromeClient owner;

	private final JsResult result;

	JsAlertConfirmListener(PaymentWebChromeClient owner, JsResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
	
}
