/*
 * Adapts an AltListHolder of ActivityUserInfo to ActivityNamedEntry for type 1 records.
 * Description and time come straight from the holder. Name, content text and setTitle all go
 * through getSingleItem, so they take effect only when the list holds exactly one user; with zero
 * or several users they return null or do nothing.
 */
package com.nd.commplatform.uap.addresser;

import com.nd.commplatform.uap.ActivityNamedEntry;
import com.nd.commplatform.uap.model.ActivityUserInfo;
import com.nd.commplatform.uap.model.AltListHolder;

import java.util.List;

final class SingleAddresserBinder extends ActivityNamedEntry {
    private final AddresserPlusImageFrame owner;

    // The item is only used when the holder contains exactly one entry
    private ActivityUserInfo getSingleItem() {
        ActivityUserInfo item = null;

        if (data != null) {
            // The cast holds because the constructor accepts only an AltListHolder of
            // ActivityUserInfo.
            List<ActivityUserInfo> items = ((AltListHolder<ActivityUserInfo>) data).getItems();

            if (items != null && items.size() == 1) {
                item = items.get(0);
            }
        }

        return item;
    }

    SingleAddresserBinder(AddresserPlusImageFrame frame, AltListHolder<ActivityUserInfo> holder) {
        super(holder);
        owner = frame;
    }

    @Override
    protected final String getDescription() {
        return ((AltListHolder<ActivityUserInfo>) data).getDescription();
    }

    @Override
    protected final void setTitle(final String title) {
        final ActivityUserInfo item = getSingleItem();
        if (item != null) {
            // The title is stored as the user's checksum, which getName returns, so setTitle
            // followed by getName yields the same string.
            item.setChecksum(title);
        }
    }

    @Override
    protected final String getTime() {
        return ((AltListHolder<ActivityUserInfo>) data).getTime();
    }

    @Override
    protected final String getName() {
        final ActivityUserInfo item = getSingleItem();

        return item != null ? item.getChecksum() : null;
    }

    @Override
    protected final String getContentText() {
        final ActivityUserInfo item = getSingleItem();

        // For a single user the content text is its uin; otherwise it is null.
        return item != null ? item.getUin() : null;
    }
}
