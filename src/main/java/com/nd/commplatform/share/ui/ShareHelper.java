/*
 * Starts an ACTION_VIEW intent for the parsed url from FrameNavigator's activity, so the system
 * picks a viewer.
 */
package com.nd.commplatform.share.ui;

import android.content.Intent;
import android.net.Uri;

import com.nd.commplatform.frame.FrameNavigator;

/**
 * 在浏览器中打开链接
 */
public class ShareHelper {

	public static void openLink(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		FrameNavigator.getActivity().startActivity(intent);
	}
}
