/*
 * Click handler for the action button of AddresserPlusImageFrame: each click passes the uin of the
 * tag given at construction to ShareHelper.execute.
 */
package com.nd.commplatform.uap.addresser;

import android.view.View;

import com.nd.commplatform.share.handler.ShareHelper;
import com.nd.commplatform.uap.model.ActivityUserTag;

final class ActionClickListener implements View.OnClickListener {
    private final AddresserPlusImageFrame owner;
    private final ActivityUserTag item;

    ActionClickListener(AddresserPlusImageFrame frame, ActivityUserTag tItem) {
        owner = frame;
        item = tItem;
    }

    @Override
    public final void onClick(View view) {
        ShareHelper.execute(item.getUin());
    }
}
