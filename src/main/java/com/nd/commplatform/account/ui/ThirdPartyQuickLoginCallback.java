/*
 * Follows the same flow as ThirdPartyLoginCallback but for a frame content. It clears the
 * content's loading status, builds the platform map and caches it as "hashMap" under ContentParams
 * 115, then calls dispatchShare. On failure or an empty list it calls reportInfoType with the tag
 * and name instead.
 */
package com.nd.commplatform.account.ui;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.util.HashMap;
import java.util.List;

final class ThirdPartyQuickLoginCallback extends NdCallbackListener {
	ThirdPartyQuickLoginCallback(NdFrameInnerContent content, NdThirdPartyPlatform platform, int tag,
			String origName, String origPassword) {
		this.content = content;
		this.platform = platform;
		this.tag = tag;
		this.origName = origName;
		this.origPassword = origPassword;
	}
	
	@Override
	public final void callback(int code, Object data) {
		List list = (List) data;
		// Loading is cleared before the result is inspected, so it stops on every path.
		content.notifyLoadStatus(false);
		if (code == 0 && list != null && !list.isEmpty()) {
			HashMap map = PlatformMapBuilder.build(list);
			if (map != null && !map.isEmpty()) {
				ContentParams contentParams = new ContentParams(115);
				contentParams.putValue("hashMap", map);
				FrameNavigator.cacheParams(contentParams);
			}
			// dispatchShare gets the content's Context and null for the bytes, and it still runs
			// when the map is null or empty.
			PlatformShareContent.dispatchShare(content.getContext(), map, platform, tag, origName, origPassword, null);
		} else {
			PlatformShareContent.reportInfoType(tag, origName);
		}
	}

	private final NdFrameInnerContent content;
	private final NdThirdPartyPlatform platform;
	private final int tag;
	private final String origName;
	private final String origPassword;
}
