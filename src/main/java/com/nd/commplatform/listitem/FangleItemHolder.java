/*
 * Binds one list entry to an NdUserFangleItem row. bind loads the raw item into the shared
 * NullableAttachmentSource, copies its name, content and description into the text views, starts a
 * portrait load and fills the image gallery. Both bind and clear first destroy the portrait
 * callback left from the previous binding before doing anything else. clear resets each text view,
 * restores the default header and hides the gallery.
 */
package com.nd.commplatform.listitem;

import android.view.View;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.res.DrawableRes;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.widget.NdUserFangleItem;

public class FangleItemHolder extends ItemHolder {
	NullableAttachmentSource data;
	NdUserFangleItem item;
	private GalleryImageAdapter mGalleryAdapter;

	private void showImages(GalleryImage[] images) {
		// A null or empty image array hides the gallery instead of showing an empty strip.
		if (images == null || images.length <= 0) {
			item.mGallery.setVisibility(View.GONE);
			return;
		}

		// The adapter is created on the first bind and reused afterwards; later binds swap its
		// data and call notifyDataSetChanged so the gallery redraws.
		if (mGalleryAdapter == null) {
			mGalleryAdapter = new GalleryImageAdapter(item.getContext());
			mGalleryAdapter.setData(images, data);
			item.mGallery.setAdapter(mGalleryAdapter);
		} else {
			mGalleryAdapter.setData(images, data);
			mGalleryAdapter.notifyDataSetChanged();
		}
		// Centers the gallery on the middle image, for example index 2 for five images or index 1
		// for three.
		item.mGallery.setSelection(images.length / 2);
		item.mGallery.setVisibility(View.VISIBLE);
	}

	private NdCallbackListener iconCallback;

	private void loadIcon(String uin, String checkSum) {
		resetHeader();
		if (uin != null) {
			// A missing checksum is sent to the portrait loader as an empty string.
			if (checkSum == null) {
				checkSum = "";
			}
			PlatformFacade fac = PlatformFacade.getInstance();
			iconCallback = new UserHeaderIconListener(this);
			fac.loadPortraitImage(uin, checkSum, PlatformMapBuilder.getIconType(item.getContext()), item
					.getContext(), iconCallback);
		}
	}

	private void resetHeader() {
		item.mHeader.setImageResource(DrawableRes.DEFAULT_HEADER);
	}

	private void cancelIcon() {
		if (iconCallback != null) {
			iconCallback.destroy();
			iconCallback = null;
		}
	}

	private void applyBackground() {
		// Even positions get one background and odd positions the other, so consecutive rows
		// alternate.
		if (getPosition() % 2 == 0) {
			item.setBackgroundResource(DrawableRes.BACKGROUND_EVEN);
		} else {
			item.setBackgroundResource(DrawableRes.BACKGROUND_ODD);
		}
	}

	public FangleItemHolder(NdUserFangleItem item, NullableAttachmentSource data) {
		this.data = data;
		this.item = item;
	}

	public void bind(Object itemData) {
		cancelIcon();
		applyBackground();
		// The source is given the new item before any of its getters are read below.
		data.init(itemData);
		item.mName.setText(data._getName());
		item.mContent.setText(data._getContent());
		item.mTime.setText(data.getDescription());
		loadIcon(data._getUin(), data._getChecksum());
		showImages(data.getImagesIfPresent());
	}

	public void clear() {
		cancelIcon();
		applyBackground();
		data.init(null);
		item.mName.setText(LabelStringIds.EMPTY_NAME);
		item.mContent.setText("");
		item.mTime.setText("");
		resetHeader();
		item.mGallery.setVisibility(View.GONE);
	}
}
