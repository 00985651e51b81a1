/*
 * Shows an app's page in a WebView that fills the content area. On the first init, it takes the
 * app id from the params cached for content 601 and removes them so they are used only once. It
 * then registers an AppPageCallback, turns on the loading state and asks the platform for the URL
 * of resource type 2 for that app. If no params are cached, nothing is requested.
 */
package com.nd.commplatform.clipboard.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;

/**
 * 应用页（论坛）：按应用 id 向服务器取页面地址，在页内打开
 */
public class ClipboardHelper extends NdFrameInnerContent {

	public static final String APP_ID_KEY = "AppId";

	// 应用页的资源类型
	static final int INFO_TYPE_APP = 2;

	/**
	 * Set by inflate; AppPageCallback loads the returned URL into it.
	 */
	WebView webView;

	public ClipboardHelper(Context context) {
		super(context);
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		webView = new WebView(getContext());
		return webView;
	}

	@Override
	protected void initView(View v) {
	}

	@Override
	protected void configureFrameView() {
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mRightBtnEnable = false;
		mIsBottomBarEnable = true;
		mIsContentScroll = false;
	}

	@Override
	protected void _initContent(boolean firstTime, int categoryId) {
		if (firstTime) {
			ContentParams params = FrameNavigator.getCachedParams(601);
			if (params != null) {
				String appId = (String) params.getValue(APP_ID_KEY);
				FrameNavigator.removeCachedParams(601);
				AppPageCallback callback = new AppPageCallback(this);
				add(callback);
				notifyLoadStatus(true);
				PlatformFacade.getInstance().requestAppInResPageUrl(INFO_TYPE_APP, appId, getContext(),
						callback);
			}
		}
	}
}
