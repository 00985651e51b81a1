/*
 * Handles the sent broadcast for an SMS started from the payment page. It unregisters itself, then
 * on success loads the saved return URL resolved against the base URL. On any other result code it
 * shows a toast.
 */
package com.nd.commplatform.payment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.Toast;

import com.nd.commplatform.res.Res.LabelStringIds;

final class SmsSentReceiver extends BroadcastReceiver {

	final WebPayView owner;

	SmsSentReceiver(WebPayView owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.android.sms.ndsns.MESSAGE_SENT") &&
				"com.android.sms.ndsns.MESSAGE_SENT".equals(intent.getAction())) {
			int resultCode = getResultCode();
			// Unregistering on the first matching broadcast pairs with the registration made for
			// each SMS request.
			context.unregisterReceiver(owner.smsSentReceiver);
			if (resultCode == Activity.RESULT_OK) {
				// The return URL is loaded only when one was parsed from the SMS action URL.
				if (owner.extraParams.get("ReturnUrl") != null && owner.webViewClient != null) {
					owner.webView.loadUrl(owner.resolveUrl(owner.baseUrl, (String) owner.extraParams.get("ReturnUrl")));
				}
			} else if (resultCode != SmsManager.RESULT_ERROR_RADIO_OFF && resultCode != SmsManager.RESULT_ERROR_NO_SERVICE) {
				Toast.makeText(context, context.getString(LabelStringIds.smsSentMessage), Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(context, context.getString(LabelStringIds.smsSentMessage), Toast.LENGTH_LONG).show();
			}
		}
	}
	
}
