/*
 * Receives a list from a platform request and picks how a share continues. A non-empty list on
 * success is turned into a map by PlatformMapBuilder; that map is cached under ContentParams 115
 * when non-empty and passed with the saved platform, tag, name, password and bytes to
 * dispatchShare. A failure or an empty list falls back to sendPhotoInfo.
 */
package com.nd.commplatform.account.ui;

import android.content.Context;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;

import java.util.HashMap;
import java.util.List;

final class ThirdPartyLoginCallback extends NdCallbackListener {
	ThirdPartyLoginCallback(Context context, NdThirdPartyPlatform platform, int tag, String origName, String origPassword, byte[] bt) {
		this.context = context;
		this.platform = platform;
		this.tag = tag;
		this.origName = origName;
		this.origPassword = origPassword;
		this.bt = bt;
	}
	
	@Override
	public final void callback(int code, Object data) {
		List list = (List) data;
		if (code == 0 && list != null && !list.isEmpty()) {
			HashMap map = PlatformMapBuilder.build(list);
			if (map != null && !map.isEmpty()) {
				ContentParams contentParams = new ContentParams(115);
				contentParams.putValue("hashMap", map);
				FrameNavigator.cacheParams(contentParams);
			}
			// dispatchShare runs even when the built map is null or empty; only the caching is
			// skipped.
			PlatformShareContent.dispatchShare(context, map, platform, tag, origName, origPassword, bt);
		} else {
			// sendPhotoInfo takes the saved values in the order password, tag, name, bytes, which
			// differs from dispatchShare.
			PlatformShareContent.sendPhotoInfo(context, origPassword, tag, origName, bt);
		}
	}

	private final Context context;
	private final NdThirdPartyPlatform platform;
	private final int tag;
	private final String origName;
	private final String origPassword;
	private final byte[] bt;
}
