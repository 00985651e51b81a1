package com.nd.commplatform.entry;

import android.content.Context;

/**
 * What the app hands to initial: its context, app id and app key.
 */
public class NdAppInfo {

	public Context ctx;
	public int appId;
	public String appKey;

	public void setCtx(Context ctx) {
		this.ctx = ctx;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
}
