package com.nd.commplatform.common;

/**
 * Values shared by the platform's pages.
 */
public class PlatformGlobal {
	/**
	 * Start of the links a platform web page uses to call back into the app, followed by the
	 * action name, e.g. ACTION_PREFIX + "BackToClient".
	 */
	public static final String ACTION_PREFIX = "ndaction://";
}
