/*
 * Answers a page's JavaScript confirm with OK when the dialog's positive button is pressed, so the
 * script's confirm call returns true.
 */
package com.nd.commplatform.payment;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsConfirmOkListener implements DialogInterface.OnClickListener {

	final PaymentWebChromeClient owner;

	private final JsResult result;

	JsConfirmOkListener(PaymentWebChromeClient owner, JsResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}

}
