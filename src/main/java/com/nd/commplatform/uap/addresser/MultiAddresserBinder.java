/*
 * Adapts a ListHolder of ActivityUserTag to ActivityNamedEntry for the simple description view
 * used by the listed multi types. Description and time come straight from the holder. Name,
 * content text and setTitle go through getSingleEntry, so they take effect only when the list
 * holds exactly one tag.
 */
package com.nd.commplatform.uap.addresser;

import com.nd.commplatform.uap.ActivityNamedEntry;
import com.nd.commplatform.uap.model.ActivityUserTag;
import com.nd.commplatform.uap.model.ListHolder;

import java.util.List;

final class MultiAddresserBinder extends ActivityNamedEntry {
    private final AddresserPlusImageFrame owner;

    // The entry is only used when the holder contains exactly one entry
    private ActivityUserTag getSingleEntry() {
        // A null holder, a null list, or a list of zero, two or more tags all give null.
        ActivityUserTag entry = null;

        if (data != null) {
            List<ActivityUserTag> items = ((ListHolder<ActivityUserTag>) data).getItems();
            if (items != null && items.size() == 1) {
                entry = items.get(0);
            }
        }

        return entry;
    }

    MultiAddresserBinder(AddresserPlusImageFrame frame, ListHolder<ActivityUserTag> holder) {
        super(holder);
        owner = frame;
    }


    @Override
    protected final String getDescription() {
        return ((ListHolder<ActivityUserTag>) data).getDescription();
    }

    @Override
    protected final void setTitle(final String title) {
        {
            final ActivityUserTag entry = getSingleEntry();

            if (entry != null) {
                // The title is kept in the tag's checksum, which getName reads back, so a title
                // set here comes back as the name.
                entry.setChecksum(title);
            }
        }
    }

    @Override
    protected final String getTime() {
        return ((ListHolder<ActivityUserTag>) data).getTime();
    }

    @Override
    protected final String getName() {
        final ActivityUserTag entry = getSingleEntry();

        return entry != null ? entry.getChecksum() : null;
    }

    @Override
    protected final String getContentText() {
        final ActivityUserTag entry = getSingleEntry();

        // For a single tag the content text is its uin; otherwise it is null.
        return entry != null ? entry.getUin() : null;
    }
}
