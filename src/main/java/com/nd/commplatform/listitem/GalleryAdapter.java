/*
 * Supplies thumbnail ImageViews for a gallery of GalleryImage entries. getView reuses or creates a
 * fixed-size square view and shows a placeholder chosen by the entry's type. When the entry has a
 * thumbnail URL, it starts an asynchronous portrait or app-image load whose GalleryIconCallback is
 * kept both as the view's tag and in pendingCallbacks. A recycled view's earlier callback is
 * destroyed and dropped first, and cancelPending destroys all that are left. setImages replaces
 * the entries and the NullableAttachmentSource that the callbacks write back to.
 */
package com.nd.commplatform.listitem;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.res.DrawableRes;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.PlatformFacade;

import java.util.ArrayList;
import java.util.List;

final class GalleryAdapter extends BaseAdapter {
	final private Context context;
	/**
	 * Holds callbacks of loads started by getView until their view is recycled or cancelPending
	 * runs.
	 */
	final private List<NdCallbackListener> pendingCallbacks = new ArrayList<NdCallbackListener>();
	NullableAttachmentSource itemData;
	GalleryImage[] images;

	public GalleryAdapter(Context context) {
		this.context = context;
	}

	public final void cancelPending() {
		for (NdCallbackListener ncl : pendingCallbacks) {
			ncl.destroy();
		}
		pendingCallbacks.clear();
	}

	public final void setImages(GalleryImage[] images, NullableAttachmentSource data) {
		this.images = images;
		itemData = data;
	}

	@Override
	public final int getCount() {
		return null == images ? 0 : images.length;
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself rather than the image entry.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		// Ids count down from Integer.MAX_VALUE: position 0 gives 2147483647 and position 3 gives
		// 2147483644.
		return Integer.MAX_VALUE - position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = (ImageView) convertView;
		int size = 0;
		if (image == null) {
			image = new ImageView(context);
			// New views are 30 dp square, converted to pixels and rounded up, so a display density
			// of 1.5 gives 45 px. The system display metrics are used when no context was given.
			int dimension = 30;
			size = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimension,
					context == null ? Resources.getSystem().getDisplayMetrics() : context
							.getResources().getDisplayMetrics()));
			image.setLayoutParams(new Gallery.LayoutParams(size, size));
			image.setScaleType(ImageView.ScaleType.FIT_XY);
		} else {

			// On a recycled view the tag holds the callback of the load it started for its earlier
			// position. That callback is destroyed, removed from the pending list and untagged
			// before the view is reused.
			NdCallbackListener ncl = (NdCallbackListener) image.getTag();
			if (ncl != null) {
				ncl.destroy();
				pendingCallbacks.remove(ncl);
				image.setTag(null);
			}
		}
		GalleryImage gImg = images[position];
		// Type 0 shows the default header, type 1 shows the video icon, and any other type clears
		// the image.
		if (gImg.type == 0) {
			image.setImageResource(DrawableRes.DEFAULT_HEADER);
		} else if (1 == gImg.type) {
			image.setImageResource(DrawableRes.VIDEO_ICON);
		} else {
			image.setImageResource(0);
		}
		if (gImg.thumbUrl != null) {
			// A null url is replaced with an empty string before it is passed as the loader's
			// second argument.
			if (gImg.url == null)
				gImg.url = "";
			GalleryIconCallback callback = new GalleryIconCallback(this, image, position);
			PlatformFacade fac = PlatformFacade.getInstance();
			image.setTag(callback);
			pendingCallbacks.add(callback);
			// Only types 0 and 1 send a request; for other types the callback is still tagged and
			// tracked, but nothing is loaded.
			if (gImg.type == 0) {
				fac.loadPortraitImage(gImg.thumbUrl, gImg.url, PlatformMapBuilder.getIconType(context),
						context, callback);
			} else if (1 == gImg.type) {
				fac.loadAppImage(gImg.thumbUrl, gImg.url, 1, context, callback);
			}
		}
		return image;
	}
}
