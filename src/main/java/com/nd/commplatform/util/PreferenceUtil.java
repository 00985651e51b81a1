package com.nd.commplatform.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 通讯录上传的记录：上次上传时间和上传成功时通讯录的 Hash
 */
public class PreferenceUtil {

	private static final String PREFS = "nd_contacts_upload";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static String getLastUploadTime(Context context) {
		return prefs(context).getString("UploadTime", null);
	}

	public static void saveUploadTime(Context context, String time) {
		prefs(context).edit().putString("UploadTime", time).commit();
	}

	public static String getServerContactsHash(Context context) {
		return prefs(context).getString("ContactsHash", null);
	}

	// 上传成功后本地的 Hash 即服务器上的 Hash
	public static void saveLocalContactsHash(Context context, String hash) {
		prefs(context).edit().putString("ContactsHash", hash).commit();
	}
}
