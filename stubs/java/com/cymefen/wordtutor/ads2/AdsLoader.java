package com.cymefen.wordtutor.ads2;

import android.app.Activity;

/**
 * Stand-in for the second ad network's start-up loader (not available from any registry).
 * Shows no ads.
 */
public final class AdsLoader {

	public AdsLoader(Activity activity) {
	}
}
