package com.nd.commplatform.config;

/**
 * The screen orientation the platform pages use: 0 portrait, 1 landscape, 2 auto.
 */
public class ScreenSettings {

	public static int orientation;
}
