/*
 * Keeps process-wide settings and session values in mutable public static fields that any class
 * can read or overwrite. It also has helpers that build the contact directory path, pass a
 * mobile-number check on to ProfileCache, and reset part of the state.
 */
package com.nd.commplatform.constants;

import android.os.Environment;

import com.nd.commplatform.update.ProfileCache;

import java.io.File;
import java.util.HashMap;

/** 平台全局配置 */
public class PlatformConfig
{
	public static String loginUrl;

	public static String payRecord;

	public static int timeoutSeconds;

	public static int retryCount;

	public static boolean online = false;

	public static String findPasswordUrl;

	public static String rechargeUrl;

	// 平台配置
	public static final String serverHost = "platform.example";

	public static int sequence;

	public static int pendingCount;

	public static boolean busy;

	public static String lastError;

	public static String deviceId;

	public static String appKey;

	public static String channelId;

	public static String versionName;

	public static String statusCode;

	public static String token;

	public static String userSession;

	public static boolean debugMode = false;

	public static String callbackUrl;

	public static String extraData;

	public static String orderId;

	/**
	 * Copies the compile-time constant ServiceConstants.DEFAULT_AMOUNT when the class loads, and
	 * keeps that value until a caller overwrites it.
	 */
	public static String defaultAmount = ServiceConstants.DEFAULT_AMOUNT;

	public static HashMap paramMap = null;

	public static String remark;

	public static String avatarUrl;

	public static String nickname;

	public static String sessionKey = null;

	public static String imei = null;

	public static int zoneCode;

	public static String cookie = null;

	public static String payUserName;

	// 会话：登录应答带回，之后每个请求包都带上
	public static String sessionId;

	public static String mobileNumber;

	public static int pageSize;

	public static int accountType;

	public static boolean flagSet;

	// 联系人目录：ROOT/ndcommplatform/contact，无外部存储路径时用 /sdcard
	public static String getContactDir()
	{
		String root = Environment.getExternalStorageDirectory().getPath();
		if ((root == null) || root.equals("")) root = "/sdcard";
		StringBuilder buff = new StringBuilder(root);
		buff.append(File.separator).append("ndcommplatform").append(File.separator).append("contact");
		// With a root of /mnt/sdcard and a / separator, this returns
		// /mnt/sdcard/ndcommplatform/contact. The directory is not created here.
		return buff.toString();
	}

	public static boolean isValid(String mobileNumber)
	{
		// The result comes entirely from the ProfileCache singleton. The parameter hides the
		// static mobileNumber field, so that field is not consulted.
		return ProfileCache.getInstance().isValid(mobileNumber);
	}

	public static void resetState()
	{
		// Only token, statusCode and busy are reset. sessionId, cookie, sessionKey and the other
		// fields keep their values.
		token = "";
		statusCode = "1";
		busy = false;
	}
}
