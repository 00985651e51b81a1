package com.nd.commplatform.core;

import com.nd.commplatform.NdMiscCallbackListener;

/**
 * The app's listener told when the platform frame closes and the app comes back to the front.
 */
public class PlatformCallbacks {

	public static NdMiscCallbackListener.OnPlatformBackground listener;
}
