/*
 * Converts the loaded profile list into a Profile array of the same size and hands it to the
 * owner's updateFriendList.
 */
package com.nd.commplatform.message.usermsg;

import com.nd.commplatform.update.Profile;
import com.nd.commplatform.update.ProfileListener;

import java.util.List;

final class FriendArrayCallback extends ProfileListener
{
    final FriendListContent owner;

    FriendArrayCallback(FriendListContent owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onProfilesLoaded(List profiles)
    {
        // toArray fills this exactly sized array only if every element is a Profile.
        Profile[] array = new Profile[profiles.size()];
        profiles.toArray(array);
        owner.updateFriendList(array);
    }
}
