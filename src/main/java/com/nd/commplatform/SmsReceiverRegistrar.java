package com.nd.commplatform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

/**
 * Waits for the verification SMS the device sent to the phone number being bound: once an SMS
 * with the same text arrives, the number is on this device, the listener gets code 0 and the
 * receiver unregisters itself.
 */
public class SmsReceiverRegistrar extends BroadcastReceiver {

	private final String text;
	private final NdCallbackListener listener;
	private final Context context;

	public SmsReceiverRegistrar(String text, NdCallbackListener listener, Context context) {
		this.text = text;
		this.listener = listener;
		this.context = context;
	}

	@Override
	public void onReceive(Context ctx, Intent intent) {
		Bundle extras = intent.getExtras();
		Object[] pdus = extras == null ? null : (Object[]) extras.get("pdus");
		if (pdus == null) {
			return;
		}
		for (int i = 0; i < pdus.length; i++) {
			SmsMessage message = SmsMessage.createFromPdu((byte[]) pdus[i]);
			if (text.equals(message.getMessageBody())) {
				context.unregisterReceiver(this);
				listener.callback(0, null);
				return;
			}
		}
	}
}
