/*
 * Adds a section header to the user row. The friend row is wrapped in an NdFriendSectionListItem;
 * the base holder works on its inner mItem while this class shows or hides the header.
 */
package com.nd.commplatform.listitem;

import android.view.View;

import com.nd.commplatform.update.Profile;
import com.nd.commplatform.widget.NdFriendSectionListItem;

public class FriendSectionHolder extends BaseUserHolder {
    private NdFriendSectionListItem sectionItem;

    public FriendSectionHolder(NdFriendSectionListItem item, DataWrapper wrapper) {
        super(item.mItem, wrapper);
        sectionItem = item;
    }

    /**
     * The header is updated before the base bind, and the row is always bound unchecked.
     */
    public void bindWithHeader(Profile user, boolean showHeader, String sectionLetter) {
        showHeader(showHeader, sectionLetter);
        super.bind(user, false);
    }

    public void showHeader(boolean showHeader, String sectionLetter) {
        if (showHeader) {
            sectionItem.mHeader.mHeaderTxt.setText(sectionLetter);
            sectionItem.mHeader.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the header's space, so rows inside one section sit directly below each
            // other.
            sectionItem.mHeader.setVisibility(View.GONE);
        }
    }

}
