/*
 * Starts the platform frame from a context directly on content 601. The app id string is passed
 * unchanged under the key defined by the clipboard package's ClipboardHelper.
 */
package com.nd.commplatform.appcenter.ui;

import android.content.Context;

import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;

/**
 * 打开应用的论坛页（内容 601）
 */
public class ClipboardHelper {

	public static void openBbs(Context context, String appId) {
		ContentParams params = new ContentParams(601);
		params.putValue(com.nd.commplatform.clipboard.ui.ClipboardHelper.APP_ID_KEY, appId);
		FrameNavigator.startFrame(context, 3, 601, params);
	}
}
