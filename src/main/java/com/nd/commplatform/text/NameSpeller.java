package com.nd.commplatform.text;

import android.app.Activity;

import com.nd.commplatform.util.SortKeyUtil;

/**
 * Index and label texts of a friend name: the name spelled in upper-case pinyin.
 */
public class NameSpeller {

	public static String getIndexText(Activity activity, String name) {
		return SortKeyUtil.toSortKey(activity, name);
	}

	public static String getLabelText(Activity activity, String name) {
		return SortKeyUtil.toSortKey(activity, name);
	}
}
