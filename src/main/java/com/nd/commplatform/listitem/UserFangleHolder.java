/*
 * Binds one feed-style entry into a row with an avatar, name, content, a description line and an
 * optional image gallery. Data passes through a NullableAttachmentSource. bind() cancels pending
 * work and sets the stripe, points the source at the object and reads text through its null-safe
 * accessors. It then starts the avatar load and fills the gallery. The GalleryAdapter is created
 * on the first bind with images and reused afterwards.
 */
package com.nd.commplatform.listitem;

import android.view.View;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.DrawableRes;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.widget.NdUserFangleExtItem;

public class UserFangleHolder extends ItemHolder {

    NullableAttachmentSource data;

    public UserFangleHolder(NdUserFangleExtItem item, NullableAttachmentSource data) {
        this.data = data;
        this.item = item;
    }

    public void bind(Object o) {
        cancelCallbacks();
        applyStripe();

        data.init(o);
        item.mName.setText(data._getName());
        item.mContent.setText(data._getContent());
        // The description text is written into the time view.
        item.mTime.setText(data.getDescription());

        loadAvatar(data._getUin(), data._getChecksum());
        // When o is null the source returns no images, so the gallery is hidden.
        bindImages(data.getImagesIfPresent());
    }

    public void clear() {
        cancelCallbacks();
        applyStripe();

        data.init(null);
        item.mName.setText(LabelStringIds.placeholderText);
        item.mContent.setText("");
        item.mTime.setText("");
        showDefaultHeader();
        // GONE frees the gallery's space, so a cleared row takes only the text and avatar height.
        item.mGallery.setVisibility(View.GONE);
    }

    /**
     * Default portrait first, then a request only when a uin exists; a null checksum is sent as
     * empty text, and the listener is kept so cancelCallbacks can reach it.
     */
    private void loadAvatar(String uin, String checkSum) {
        showDefaultHeader();

        if (uin != null) {
            if (checkSum == null)
                checkSum = "";

            PlatformFacade facade = PlatformFacade.getInstance();
            callback = new UserIconCallback(this);

            facade.loadPortraitImage(uin, checkSum,
                    PlatformMapBuilder.getPortraitType(item.getContext()),
                    item.getContext(), callback);
        }
    }


    private void showDefaultHeader() {
        item.mHeader.setImageResource(DrawableRes.defaultPortrait);
    }

    private void applyStripe() {
        if (getPosition() % 2 == 0) {
            item.setBackgroundResource(DrawableRes.listItemBgEven);
        } else {
            item.setBackgroundResource(DrawableRes.listItemBgOdd);
        }
    }

    /**
     * Null or empty arrays hide the gallery. Otherwise the adapter receives the images plus the
     * source: a fresh adapter is attached to the gallery, and an existing one is told its data
     * changed. Selection starts at the middle, e.g. 5 images select index 2 and 4 images also
     * select index 2.
     */
    private void bindImages(GalleryImage[] images) {
        if (images != null && images.length > 0) {
            if (adapter == null) {
                adapter = new GalleryAdapter(item.getContext());
                adapter.setImages(images, data);
                item.mGallery.setAdapter(adapter);
            } else {
                adapter.setImages(images, data);
                adapter.notifyDataSetChanged();
            }
            
            int n = images.length / 2;
            item.mGallery.setSelection(n);
            item.mGallery.setVisibility(View.VISIBLE);
        } else
            item.mGallery.setVisibility(View.GONE);
    }

    /**
     * Also calls cancelPending() on an existing adapter, since the same adapter is reused from one
     * entry to the next.
     */
    private void cancelCallbacks() {
        if (callback != null) {
            callback.destroy();
            callback = null;
        }
        if (adapter != null)
            adapter.cancelPending();
    }

    private NdCallbackListener callback;
    private GalleryAdapter adapter;
    
    NdUserFangleExtItem item;

}
