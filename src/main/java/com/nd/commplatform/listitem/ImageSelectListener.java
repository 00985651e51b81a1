/*
 * Callback contract for image lists: one call delivers the loaded ImageItem array, the other
 * reports a view being selected or deselected.
 */
package com.nd.commplatform.listitem;

import android.view.View;

public interface ImageSelectListener {
    public void onItemsLoaded(ImageItem[] items);
    
    public void onItemSelected(View v, boolean selected);
}
