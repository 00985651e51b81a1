/*
 * Sends the app id as plain text through the system share chooser, started from FrameNavigator's
 * activity; the chooser gets a null title.
 */
package com.nd.commplatform.tools.helper;

import android.content.Intent;

import com.nd.commplatform.frame.FrameNavigator;

/**
 * 用系统的分享把应用 id 发出去
 */
public class ShareHelper {

	public static void share(int appId) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, String.valueOf(appId));
		FrameNavigator.getActivity().startActivity(Intent.createChooser(intent, null));
	}
}
