/*
 * Receives the icon for one gallery cell and shows its bitmap in that cell's view. When the icon's
 * checksum differs from the value kept in the item's url field, it stores the new checksum there
 * and passes the item to the adapter's listener through addImage.
 */
package com.nd.commplatform.listitem;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIcon;

final class GalleryIconCallback2 extends NdCallbackListener {
	final GalleryImageAdapter adapter;
	private final ImageView imageView;
	/**
	 * Index into adapter.items, fixed when the load is started.
	 */
	private final int position;

	GalleryIconCallback2(GalleryImageAdapter galleryImageAdapter, ImageView image, int pos) {
		adapter = galleryImageAdapter;
		imageView = image;
		position = pos;
	}

	@Override
	public final void callback(int code, Object data) {
		NdIcon icon = (NdIcon) data;
		if (icon != null) {
			Bitmap icondata = icon.getImg();
			if (icondata != null) {
				imageView.setImageBitmap(icondata);
				// 如果checksum有变化，则需要回写到node
				String oldChecksum = icon.getCheckSum();
				// A null checksum leaves the stored value alone and does not notify the listener.
				if (oldChecksum != null && !oldChecksum.equals(adapter.items[position].url)) {
					adapter.items[position].url = icon.getCheckSum();
					adapter.listener.addImage(adapter.items[position]);
				}
			}
		}
	}
}
