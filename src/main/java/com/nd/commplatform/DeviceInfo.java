package com.nd.commplatform;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.constants.ServiceConstants;

/**
 * Device, phone and app facts the requests send, and the key material the packets name.
 */
public class DeviceInfo {

	private static String cachedImei;

	/** The device IMEI, or the Android id where the phone gives none. */
	public static String getImei(Context context) {
		String imei = null;
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			imei = tm == null ? null : tm.getDeviceId();
		} catch (RuntimeException e) {
			// no READ_PHONE_STATE
		}
		if (imei == null) {
			imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		cachedImei = imei;
		PlatformConfig.imei = imei;
		return imei;
	}

	public static String getCachedImei() {
		return cachedImei;
	}

	public static String getDeviceId(Context context) {
		return getImei(context);
	}

	public static String getChannelId(Context context) {
		return PlatformConfig.channelId;
	}

	public static String getPhoneNumber(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return tm == null ? null : tm.getLine1Number();
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** The hex key material: the last one the server sent (PubKey), else the built-in one. */
	public static String getPublicKey(Context context) {
		if (context == null) {
			return ServiceConstants.HEX_PAYLOAD;
		}
		return LoginStore.prefs(context).getString(LoginStore.PUBLIC_KEY, ServiceConstants.HEX_PAYLOAD);
	}

	public static void savePublicKey(Context context, String key) {
		LoginStore.prefs(context).edit().putString(LoginStore.PUBLIC_KEY, key).commit();
	}

	/** The endpoint of balance and pay requests. */
	public static String getServiceUrl() {
		return ServiceConstants.PAY_URL;
	}

	public static int getAppVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getPhoneType() {
		return Build.MODEL;
	}

	public static String getPlatformVersion() {
		return ServiceConstants.SDK_VERSION;
	}

	public static Bitmap decodeBitmap(byte[] data) {
		return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/** The bytes when they hold a readable image, else null. */
	public static byte[] decodeImage(byte[] data) {
		return decodeBitmap(data) == null ? null : data;
	}

	public static void sendSms(String number, String text, Context context) {
		SmsManager.getDefault().sendTextMessage(number, null, text, null, null);
	}

	public static void cleanup() {
		cachedImei = null;
	}
}
