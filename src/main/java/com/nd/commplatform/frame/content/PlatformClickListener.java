/*
 * Opens the share screen for the platform stored as the clicked view's tag.
 * ThirdPlatformListCallback sets that tag on each row, and views without a tag are ignored.
 */
package com.nd.commplatform.frame.content;

import android.view.View;

import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.account.ui.PlatformShareContent;

final class PlatformClickListener implements View.OnClickListener {
	PlatformClickListener(ThirdPlatformListCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		NdThirdPartyPlatform platform = (NdThirdPartyPlatform) v.getTag();
		if (platform != null) {
			PlatformShareContent.openPlatformShare(owner.owner, platform);
		}
	}

	/** Outer instance */
	final ThirdPlatformListCallback owner;
}
