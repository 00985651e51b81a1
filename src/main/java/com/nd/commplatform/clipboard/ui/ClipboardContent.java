/*
 * Shows the friend app list page for the current user instead of a friend. On the first init only,
 * it caches params 3005 with the current uin under UIN_KEY. Later inits go straight to the parent.
 */
package com.nd.commplatform.clipboard.ui;

import android.content.Context;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.friend.ui.FriendAppListFrame;

/**
 * 应用中心页签：当前用户的应用列表，点击打开应用页
 */
public class ClipboardContent extends FriendAppListFrame {

	public ClipboardContent(Context context) {
		super(context);
	}

	@Override
	protected void _initContent(boolean firstTime, int lastFrameId) {
		if (firstTime) {
			// The list reads its uin from params 3005, as openAppList passes it.
			ContentParams params = new ContentParams(3005);
			params.putValue(UIN_KEY, PlatformFacade.getInstance().getUin());
			FrameNavigator.cacheParams(params);
		}
		// Runs after the caching step, so the parent already finds the params on the first init.
		super._initContent(firstTime, lastFrameId);
	}
}
