package com.nd.commplatform.common;

import android.content.Context;
import android.graphics.Bitmap;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.PortraitStore;
import com.nd.commplatform.entry.NdIcon;

/**
 * Loads the images of one module (portraits, app icons ...): from the module's files on the device
 * when one is stored for the id and checksum, else from the server, storing what comes back.
 */
public abstract class ImageLoader {

	private String module;

	public void setModule(String module) {
		this.module = module;
	}

	/**
	 * @return true when the image came from the device and the listener was called already; false
	 *         when it is requested from the server
	 */
	public boolean load(final String id, int size, String checksum, Context context,
			final NdCallbackListener listener) {
		PortraitStore store = PortraitStore.getInstance();
		store.setDirectory(module);
		Bitmap cached = checksum == null ? null : store.load(id, checksum);
		if (cached != null) {
			NdIcon icon = new NdIcon();
			icon.setId(id);
			icon.setCheckSum(checksum);
			icon.setDimension(size);
			icon.setCached(true);
			icon.setImg(cached);
			listener.callback(0, icon);
			return true;
		}
		request(id, size, checksum, context, new NdCallbackListener() {
			public void callback(int status, Object data) {
				NdIcon icon = (NdIcon) data;
				if (status == 0 && icon != null && icon.getImg() != null && icon.getCheckSum() != null) {
					PortraitStore store = PortraitStore.getInstance();
					store.setDirectory(module);
					store.save(id, icon.getCheckSum(), icon.getImg());
				}
				listener.callback(status, data);
			}
		});
		return false;
	}

	protected abstract void request(String id, int size, String checksum, Context context,
			NdCallbackListener listener);
}
