/*
 * Builds one clickable row per third-party platform in the owner's app container once the platform
 * list loads. Each row shows the platform name and starts an icon load, whose PlatformIconCallback
 * fills that row's image view. The row also carries the platform as its tag, so
 * PlatformClickListener can open that platform's share screen.
 */
package com.nd.commplatform.frame.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdThirdPartyPlatform;

import java.util.List;

final class ThirdPlatformListCallback extends NdCallbackListener {
	ThirdPlatformListCallback(InviteDescContent owner) {
		this.owner = owner;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void callback(int code, Object object) {
		List<NdThirdPartyPlatform> list = (List<NdThirdPartyPlatform>) object;
		owner.notifyLoadStatus(false);
		// The loading state is cleared first, so on failure or a null list the container is left
		// untouched with loading off.
		if (code != 0 || list == null) {
			return ;
		}
		LayoutInflater inflater = (LayoutInflater) owner.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (NdThirdPartyPlatform platform : list) {
			View view = inflater.inflate(LayoutIds.thirdPlatformItem, null);
			// Rows are appended to the container, so a second callback adds a second set of rows.
			owner.appContainer.addView( view );
			ImageView icon = (ImageView) view.findViewById(ViewIds.platformIcon);
			TextView text = (TextView) view.findViewById(ViewIds.platformName);
			text.setText( platform.getName() );
			
			NdCallbackListener callback = new PlatformIconCallback(this, icon);
			PlatformFacade.getInstance().loadThirdPlatformImage(
					platform.getType(), platform.getCheckSum(), owner.getContext(), callback);
			view.setTag(platform);
			view.setOnClickListener( new PlatformClickListener(this) );
		}
	}
	
	/** Outer instance */
	final InviteDescContent owner;
}
