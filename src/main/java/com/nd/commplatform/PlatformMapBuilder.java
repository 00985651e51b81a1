package com.nd.commplatform;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.Toast;

import com.nd.commplatform.entry.NdFriendUserInfo;
import com.nd.commplatform.entry.NdSex;
import com.nd.commplatform.entry.NdStrangerUserInfo;
import com.nd.commplatform.entry.NdUserInfo;
import com.nd.commplatform.entry.ThirdAccountTypeInfo;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.update.Profile;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Small helpers of the platform pages: icon sizes, the names and summaries shown for users, input
 * checks, dates and sizes.
 */
public class PlatformMapBuilder {

	/**
	 * Third-party accounts by account type.
	 */
	public static HashMap build(List list) {
		HashMap map = new HashMap();
		for (int i = 0; i < list.size(); i++) {
			ThirdAccountTypeInfo info = (ThirdAccountTypeInfo) list.get(i);
			map.put(Integer.valueOf(info.getAccountType()), info);
		}
		return map;
	}

	/**
	 * The portrait size (PhotoType) to ask the server for: 2 (large) on screens above medium
	 * density, else 1.
	 */
	public static int getPortraitType(Context context) {
		return context.getResources().getDisplayMetrics().densityDpi > 160 ? 2 : 1;
	}

	public static int getPortraitDimension(Context context) {
		return getPortraitType(context);
	}

	public static int getPortraitSize(Context context) {
		return getPortraitType(context);
	}

	public static int getIconType(Context context) {
		return getPortraitType(context);
	}

	public static int getIconParam(Context context) {
		return getPortraitType(context);
	}

	public static int getQueryFlag(Context context) {
		return getPortraitType(context);
	}

	public static int buildMap(Context context) {
		return getPortraitType(context);
	}

	public static int getCurrentUserId(Context context) {
		return getPortraitType(context);
	}

	/**
	 * The friend's remark when the user gave one, else the nickname.
	 */
	public static String resolveNickName(String uin, String nickName) {
		Profile profile = PlatformFacade.getInstance().getProfileByName(uin);
		if (profile != null && profile.getRemarkName() != null && profile.getRemarkName().trim().length() > 0) {
			return profile.getRemarkName();
		}
		return nickName;
	}

	public static String getDisplayName(String uin, String nickName) {
		return resolveNickName(uin, nickName);
	}

	public static String getFriendName(Context context, NdFriendUserInfo info) {
		return resolveNickName(info.getBaseUserInfo().getUin(), info.getBaseUserInfo().getNickName());
	}

	public static String defaultRemark(Context context) {
		return "";
	}

	private static String sexText(Context context, NdSex sex) {
		if (sex == NdSex.Male) {
			return context.getString(LabelStringIds.male);
		} else if (sex == NdSex.Female) {
			return context.getString(LabelStringIds.female);
		}
		return "";
	}

	private static String join(String first, String second) {
		first = first == null ? "" : first.trim();
		second = second == null ? "" : second.trim();
		return first.length() == 0 ? second : second.length() == 0 ? first : first + " " + second;
	}

	/**
	 * Sex and area, e.g. "Male Fujian Fuzhou".
	 */
	public static String buildSummary(Context context, NdUserInfo info) {
		return join(sexText(context, info.getSex()), formatDetailInfo(context, info));
	}

	/**
	 * The birthday as year-month-day, or "" when it is not set.
	 */
	public static String formatBasicInfo(NdUserInfo info) {
		if (info.getBornYear() == null || info.getBornYear().length() == 0) {
			return "";
		}
		return info.getBornYear() + "-" + info.getBornMonth() + "-" + info.getBornDay();
	}

	/**
	 * The area: province and city.
	 */
	public static String formatDetailInfo(Context context, NdUserInfo info) {
		return join(info.getProvinceName(context), info.getCityName(context));
	}

	/**
	 * Sex, age and area of a stranger, e.g. "Female 20 Fujian Fuzhou".
	 */
	public static String formatStrangerInfo(Context context, NdStrangerUserInfo info) {
		String age = info.getAge() > 0 ? String.valueOf(info.getAge()) : "";
		return join(join(sexText(context, info.getSex()), age),
				join(info.getProvinceName(context), info.getCityName(context)));
	}

	public static String buildStrangerText(Context context, NdStrangerUserInfo info) {
		return formatStrangerInfo(context, info);
	}

	public static String getStrangerContent(Context context, NdStrangerUserInfo info) {
		return formatStrangerInfo(context, info);
	}

	/**
	 * A message may not be empty or only spaces; the user is told so.
	 */
	public static boolean isValidMessage(Context context, String message) {
		if (message == null || message.trim().length() == 0) {
			Toast.makeText(context, LabelStringIds.emptyContentHint, Toast.LENGTH_LONG).show();
			return false;
		}
		return true;
	}

	public static boolean isContentValid(Context context, String content) {
		return isValidMessage(context, content);
	}

	/**
	 * 6 to 12 characters, letters, digits and ASCII punctuation only.
	 */
	public static boolean isValidPassword(String password) {
		return password != null && password.matches("[\\x21-\\x7e]{6,12}");
	}

	/**
	 * The account name last logged in on this device, or null.
	 */
	public static String getSavedAccount(Context context) {
		return LoginStore.getUserName(context);
	}

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static int getCurrentYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	/**
	 * 0-based, January is 0.
	 */
	public static int getCurrentMonth() {
		return Calendar.getInstance().get(Calendar.MONTH);
	}

	public static int getCurrentDay() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * A size in bytes as text, e.g. "512B", "1.5KB", "2.3MB".
	 */
	public static String formatSize(int size) {
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			return String.format("%.1fKB", Float.valueOf(size / 1024f));
		}
		return String.format("%.1fMB", Float.valueOf(size / (1024f * 1024f)));
	}

	public static boolean isSizeValid(int size) {
		return size > 0;
	}

	public static boolean isWifiConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return info != null && info.isConnected();
	}
}
