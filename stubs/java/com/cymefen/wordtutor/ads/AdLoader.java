package com.cymefen.wordtutor.ads;

import android.app.Activity;

/**
 * Stand-in for the ad network's banner loader (not available from any registry).
 * Shows no ads; the screens run as they would with no ad filled.
 */
public final class AdLoader {

	public static void load(Activity activity) {
	}

	public static void loadAd(Activity activity) {
	}

	public static void loadHomeAd(Activity activity) {
	}

	public static void loadNewWordAd(Activity activity) {
	}

	public static void loadRankAd(Activity activity) {
	}

	public static void show(Activity activity) {
	}
}
