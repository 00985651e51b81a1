/*
 * Each getter reads the "nd_login" preferences directly, so staged values stay invisible to reads
 * until they are committed. Each setter adds to one static editor that edit creates lazily, so
 * several setters land together in one commit. setPassword and clearAutoLogin commit by
 * themselves, and that also writes whatever other setters staged before them.
 */
package com.nd.commplatform;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved login: user name, the AutoLoginSign the server handed out (kept as the password; it is
 * sent back with AutoLogin=1), the flags and the device id it was saved on. Setters stage their
 * values; commit/save writes them.
 */
public class LoginStore {

	private static final String PREFS = "nd_login";
	private static final String USER_NAME = "UserName";
	private static final String PASSWORD = "Password";
	private static final String AUTO_LOGIN = "AutoLogin";
	private static final String SAVE_PASSWORD = "SavePassword";
	private static final String DEVICE_ID = "DeviceId";
	static final String PUBLIC_KEY = "PubKey";

	/** The staged, not yet committed values; null when nothing is staged. */
	public static SharedPreferences.Editor cache;

	static SharedPreferences prefs(Context context) {
		// The application context makes every caller reach the same preferences file, whichever
		// activity it runs in.
		return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	private static SharedPreferences.Editor edit(Context context) {
		// The editor is created once and then reused until commit clears cache, so staged values
		// build up across calls.
		if (cache == null) {
			cache = prefs(context).edit();
		}
		return cache;
	}

	public static void commit(Context context) {
		// The write is synchronous. If nothing was staged, a new empty editor is made and
		// committed. Resetting cache afterwards lets the next setter start a fresh editor.
		edit(context).commit();
		cache = null;
	}

	public static void save(Context context) {
		commit(context);
	}

	public static String getUserName(Context context) {
		return prefs(context).getString(USER_NAME, null);
	}

	public static void setUserName(Context context, String userName) {
		edit(context).putString(USER_NAME, userName);
	}

	public static void saveUserName(Context context, String userName) {
		setUserName(context, userName);
	}

	public static String getPassword(Context context) {
		return prefs(context).getString(PASSWORD, null);
	}

	public static String getSavedPassword(Context context) {
		return getPassword(context);
	}

	public static void setPassword(Context context, String password) {
		edit(context).putString(PASSWORD, password);
		// Committing here also writes any user name or flags staged earlier.
		commit(context);
	}

	public static void setAutoLoginSign(Context context, String sign) {
		// The sign goes under the same key as the password, so it replaces a saved password, and
		// getPassword then returns the sign.
		edit(context).putString(PASSWORD, sign);
	}

	public static void saveAutoLoginSign(Context context, String sign) {
		setAutoLoginSign(context, sign);
	}

	public static void savePayRecord(Context context, String sign) {
		setAutoLoginSign(context, sign);
	}

	public static boolean isAutoLogin(Context context) {
		return prefs(context).getBoolean(AUTO_LOGIN, false);
	}

	public static void setAutoLogin(Context context, boolean autoLogin) {
		edit(context).putBoolean(AUTO_LOGIN, autoLogin);
	}

	public static void clearAutoLogin(Context context) {
		// The flag is written at once, together with anything else already staged.
		setAutoLogin(context, false);
		commit(context);
	}

	public static void clearLogin(Context context) {
		clearAutoLogin(context);
	}

	public static boolean isSavePassword(Context context) {
		return prefs(context).getBoolean(SAVE_PASSWORD, false);
	}

	public static void setRememberUser(Context context, boolean remember) {
		edit(context).putBoolean(SAVE_PASSWORD, remember);
	}

	public static void setLoginFlag(Context context, boolean value) {
		// The LoginFlag, GuestLogin and ThirdPartyLogin keys are written only as literals, so a
		// reader must use the same spelling.
		edit(context).putBoolean("LoginFlag", value);
	}

	public static void setGuestLogin(Context context, boolean value) {
		edit(context).putBoolean("GuestLogin", value);
	}

	public static boolean isGuestLogin(Context context) {
		return prefs(context).getBoolean("GuestLogin", false);
	}

	public static void setThirdPartyLogin(Context context, boolean value) {
		edit(context).putBoolean("ThirdPartyLogin", value);
	}

	public static String getStoredImei(Context context) {
		return prefs(context).getString(DEVICE_ID, null);
	}

	public static void setDeviceId(Context context, String deviceId) {
		edit(context).putString(DEVICE_ID, deviceId);
	}

	public static void saveDeviceId(Context context, String deviceId) {
		setDeviceId(context, deviceId);
	}

	public static void savePublicKey(Context context, String key) {
		edit(context).putString(PUBLIC_KEY, key);
	}

	/** Forgets the saved password and auto login; the user name stays for the login page. */
	public static void forget(Context context) {
		// Nothing changes on disk until the next commit.
		edit(context).remove(PASSWORD).putBoolean(AUTO_LOGIN, false).putBoolean(SAVE_PASSWORD, false);
	}
}
