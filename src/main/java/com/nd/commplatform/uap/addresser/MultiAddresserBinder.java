package com.nd.commplatform.uap.addresser;

import com.nd.commplatform.uap.ActivityNamedEntry;
import com.nd.commplatform.uap.model.ActivityActionItem;
import com.nd.commplatform.uap.model.ListHolder;

import java.util.List;

final class MultiAddresserBinder extends ActivityNamedEntry {
    private final AddresserPlusImageFrame owner;

    // The entry is only used when the holder contains exactly one entry
    private ActivityActionItem getSingleEntry() {
        ActivityActionItem entry = null;

        if (data != null) {
            List<ActivityActionItem> items = ((ListHolder<ActivityActionItem>) data).getItems();
            // Null data, a null list, zero entries or two and more all yield null. Then getName
            // and getContentText return null and setTitle is a no-op.
            if (items != null && items.size() == 1) {
                entry = items.get(0);
            }
        }

        return entry;
    }

    MultiAddresserBinder(AddresserPlusImageFrame frame, ListHolder<ActivityActionItem> holder) {
        super(holder);
        owner = frame;
    }


    @Override
    protected final String getDescription() {
        return ((ListHolder<ActivityActionItem>) data).getDescription();
    }

    @Override
    protected final void setTitle(final String title) {
        {
            final ActivityActionItem entry = getSingleEntry();

            if (entry != null) {
                entry.setTitle(title);
            }
        }
    }

    @Override
    protected final String getTime() {
        return ((ListHolder<ActivityActionItem>) data).getTime();
    }

    @Override
    protected final String getName() {
        final ActivityActionItem entry = getSingleEntry();

        return entry != null ? entry.getTitle() : null;
    }

    @Override
    protected final String getContentText() {
        final ActivityActionItem entry = getSingleEntry();

        // This is the same content string ActionClickListener passes to ShareHelper when the list
        // holds a single action.
        return entry != null ? entry.getContent() : null;
    }
}
