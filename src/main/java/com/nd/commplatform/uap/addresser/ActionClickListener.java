package com.nd.commplatform.uap.addresser;

import android.view.View;

import com.nd.commplatform.share.handler.ShareHelper;
import com.nd.commplatform.uap.model.ActivityActionItem;

final class ActionClickListener implements View.OnClickListener {
    private final AddresserPlusImageFrame owner;
    private final ActivityActionItem item;

    ActionClickListener(AddresserPlusImageFrame frame, ActivityActionItem tItem) {
        owner = frame;
        item = tItem;
    }

    @Override
    public final void onClick(View view) {
        // Attached only if the action was enabled at bind time; the enabled state is not checked
        // again on click.
        ShareHelper.execute(item.getContent());
    }
}
