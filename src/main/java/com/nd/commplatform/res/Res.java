package com.nd.commplatform.res;

import android.content.Context;

/**
 * The SDK's resource holders under one name (Res.ViewIds, Res.LayoutIds, ...); each is the holder of the same name in this package.
 */
public final class Res {

	public interface LabelStringIds extends com.nd.commplatform.res.LabelStringIds {
	}

	public interface LayoutIds extends com.nd.commplatform.res.LayoutIds {
	}

	public interface ViewIds extends com.nd.commplatform.res.ViewIds {
	}

	public interface DrawableRes extends com.nd.commplatform.res.DrawableRes {
	}

	public interface BackgroundResources extends com.nd.commplatform.res.BackgroundResources {
	}

	/**
	 * Called when the platform starts with a context. The ids above are the app's generated R, fixed
	 * when the app is built, so there is nothing to look up here.
	 */
	public static void init(Context ctx) {
	}

	private Res() {
	}
}
