/*
 * Opens the app page for an app id given as decimal text.
 */
package com.nd.commplatform.app.helper;

import com.nd.commplatform.app.view.AppNavigator;

/**
 * 从系统消息打开发送消息的应用的页面
 */
public class ShareHelper {

	public static void launchApp(String appId) {
		AppNavigator.openApp(Integer.parseInt(appId));
	}
}
