/*
 * Shows content 601 in the platform frame. The int app id is passed as a decimal string under
 * ClipboardHelper.APP_ID_KEY.
 */
package com.nd.commplatform.app.view;

import com.nd.commplatform.clipboard.ui.ClipboardHelper;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;

/**
 * 在平台页内打开一个应用的页面
 */
public class AppNavigator {

	public static void openApp(int appId) {
		ContentParams params = new ContentParams(601);
		params.putValue(ClipboardHelper.APP_ID_KEY, String.valueOf(appId));
		FrameNavigator.showContent(601, true, params);
	}
}
