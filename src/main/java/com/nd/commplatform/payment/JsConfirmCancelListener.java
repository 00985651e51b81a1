/*
 * Answers a page's JavaScript confirm with cancel when the dialog's cancel button is pressed, so
 * the script's confirm call returns false.
 */
package com.nd.commplatform.payment;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsConfirmCancelListener implements DialogInterface.OnClickListener {

	final PaymentWebChromeClient owner;

	private final JsResult result;

	JsConfirmCancelListener(PaymentWebChromeClient owner, JsResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		result.cancel();
	}
	
}
