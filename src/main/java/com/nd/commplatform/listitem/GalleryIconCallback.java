/*
 * Receives a thumbnail loaded for one gallery position and shows it in that position's ImageView.
 * When the returned checksum differs from the entry's stored url, it writes the checksum into the
 * entry and passes the entry to the adapter's attachment source through addImage.
 */
package com.nd.commplatform.listitem;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIcon;

final class GalleryIconCallback extends NdCallbackListener {
    private final GalleryAdapter adapter;
    private final ImageView imageView;
    private final int position;

    GalleryIconCallback(GalleryAdapter adapter, ImageView imageView, int position) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.position = position;
    }

    @Override
    public final void callback(int code, Object arg1) {
        NdIcon icon = (NdIcon) arg1;
        if (icon != null) {
            final Bitmap img = icon.getImg();
            if (img != null) {
                imageView.setImageBitmap(img);

                String checkSum = icon.getCheckSum();
                // The bounds check covers the case where setImages has replaced the array with a
                // shorter one since this load started.
                if (checkSum != null && position < adapter.images.length) {
                    if (checkSum.equals(adapter.images[position].url) == false) {
                        adapter.images[position].url = icon.getCheckSum();
                        adapter.itemData.addImage(adapter.images[position]);
                    }
                }
            }
        }
    }
}
