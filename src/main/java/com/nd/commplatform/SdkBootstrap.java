package com.nd.commplatform;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * First step of initialisation: reads the device ids the requests carry.
 */
public class SdkBootstrap {

	public static void init(Context context) {
		DeviceInfo.getImei(context);
	}

	/** The SIM's IMSI, or null without a SIM or permission. */
	public static String getImsi(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return tm == null ? null : tm.getSubscriberId();
		} catch (RuntimeException e) {
			return null;
		}
	}
}
