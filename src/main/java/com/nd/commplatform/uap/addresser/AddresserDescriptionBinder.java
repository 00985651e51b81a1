package com.nd.commplatform.uap.addresser;

import com.nd.commplatform.uap.ActivityEntryBase;
import com.nd.commplatform.uap.model.ActivityEntryModel;

final class AddresserDescriptionBinder extends ActivityEntryBase {
    private final AddresserDescriptionFrame owner;

    AddresserDescriptionBinder(AddresserDescriptionFrame frame, ActivityEntryModel data) {
        super(data);
        owner = frame;
    }

    @Override
    protected final String getDescription() {
        // The constructor accepts only an ActivityEntryModel, so this cast holds for the data set
        // there.
        return ((ActivityEntryModel) data).getDescription();
    }

    @Override
    protected final String getTime() {
        return ((ActivityEntryModel) data).getTime();
    }
}
