/*
 * Starts the platform frame from the given context with arguments 3 and 4 and no content params.
 */
package com.nd.commplatform.appcenter.ui;

import android.content.Context;

import com.nd.commplatform.frame.FrameNavigator;

/**
 * 打开平台的应用中心页签
 */
public class AppCenterPage {

	public static void open(Context context) {
		FrameNavigator.startFrame(context, 3, 4, null);
	}
}
