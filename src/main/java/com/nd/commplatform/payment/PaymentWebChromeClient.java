/*
 * Shows the payment page's JavaScript alert and confirm calls as native dialogs, and shows or
 * hides the owner's loading bar as page progress changes.
 */
package com.nd.commplatform.payment;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class PaymentWebChromeClient extends WebChromeClient {

	final WebPayView owner;

	PaymentWebChromeClient(WebPayView owner) {
		this.owner = owner;
	}
	
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		new AlertDialog.Builder(owner.getContext())
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, new JsAlertConfirmListener(this, result))
				.setCancelable(false)
				.create()
				.show();

		// Returning true tells the WebView the dialog is handled here. Because the dialog can't be
		// cancelled, only its button can settle the JsResult.
		return true;
	}
	
	public boolean onJsConfirm(WebView view, String url, String message,
			final JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(owner.getContext());
		builder.setMessage(message);
		builder.setPositiveButton(android.R.string.ok, new JsConfirmOkListener(this, result));
		builder.setNeutralButton(android.R.string.cancel, new JsConfirmCancelListener(this, result));
		// With cancel turned off, the page's confirm is settled only by the OK or cancel button,
		// each of which answers the JsResult.
		builder.setCancelable(false);
		builder.create();
		builder.show();
		return true;
	}
	
	public void onProgressChanged(WebView view, int progress) {
		// The bar shows for progress 0 through 99 and hides at 100 or at any value outside that
		// range.
		if (progress >= 0 && progress < 100) {
			owner.loadingBar.setVisibility(View.VISIBLE);
		} else {
			owner.loadingBar.setVisibility(View.GONE);
		}
	}
	
}
