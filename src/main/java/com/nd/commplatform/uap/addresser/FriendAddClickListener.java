package com.nd.commplatform.uap.addresser;

import android.view.View;

import com.nd.commplatform.friend.ui.ProfileNavigator;
import com.nd.commplatform.uap.model.ActivityUserItem;

final class FriendAddClickListener implements View.OnClickListener {
    private final AddresserPlusImageFrame owner;
    private final ActivityUserItem contact;

    FriendAddClickListener(AddresserPlusImageFrame frame, ActivityUserItem tContact) {
        owner = frame;
        contact = tContact;
    }

    @Override
    public final void onClick(View view) {
        // The contact is fixed when the button is bound, so later changes to the holder's list do
        // not change which profile opens.
        ProfileNavigator.openUserProfile(contact.getUserId());
    }
}
