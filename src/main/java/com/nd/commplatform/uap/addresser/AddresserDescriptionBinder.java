package com.nd.commplatform.uap.addresser;

import com.nd.commplatform.uap.ActivityEntryBase;
import com.nd.commplatform.uap.model.ActivityRecord;

final class AddresserDescriptionBinder extends ActivityEntryBase {
    private final AddresserDescriptionFrame owner;

    AddresserDescriptionBinder(AddresserDescriptionFrame frame, ActivityRecord data) {
        super(data);
        owner = frame;
    }

    @Override
    protected final String getDescription() {
        // The constructor accepts only an ActivityRecord, so this cast holds for the data set
        // there.
        return ((ActivityRecord) data).getDescription();
    }

    @Override
    protected final String getTime() {
        return ((ActivityRecord) data).getTime();
    }
}
