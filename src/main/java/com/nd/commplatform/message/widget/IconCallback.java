/*
 * Handles the result of an app icon load. When a non-null icon with a bitmap arrives, it stores
 * the icon's checksum on the presenter's model and shows the bitmap in the presenter's header
 * image; any other result is ignored.
 */
package com.nd.commplatform.message.widget;

import android.graphics.Bitmap;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIcon;

final class IconCallback extends NdCallbackListener {

	final SysMessageAppPresenter presenter;

	IconCallback(SysMessageAppPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void callback(int paramInt, Object obj) {
		NdIcon icon = (NdIcon) obj;
		if (null != icon) {
			Bitmap img = icon.getImg();
			if (null != img) {
				presenter.appData.setAppCheckSum(icon.getCheckSum());
				presenter.appView.mAppHeader.setImageBitmap(img);
			}
		}
	}
}
