/*
 * Click handler for the type 1 action button: each click opens the profile of the contact given at
 * construction by passing the contact's uin to ProfileNavigator.openUserProfile.
 */
package com.nd.commplatform.uap.addresser;

import android.view.View;

import com.nd.commplatform.friend.ui.ProfileNavigator;
import com.nd.commplatform.uap.model.ActivityUserInfo;

final class FriendAddClickListener implements View.OnClickListener {
    private final AddresserPlusImageFrame owner;
    private final ActivityUserInfo contact;

    FriendAddClickListener(AddresserPlusImageFrame frame, ActivityUserInfo tContact) {
        owner = frame;
        contact = tContact;
    }

    @Override
    public final void onClick(View view) {
        ProfileNavigator.openUserProfile(contact.getUin());
    }
}
