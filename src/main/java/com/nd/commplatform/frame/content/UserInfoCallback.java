/*
 * Handles the user info reply for UserInfoPage. On code 0 with data, it stores and caches the
 * info, shows a non-blank emotion, and starts loading the current user's portrait with the info's
 * checksum. Otherwise it only clears the loading state.
 */
package com.nd.commplatform.frame.content;

import com.nd.commplatform.PayProcessHelper;
import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.entry.NdUserInfo;

final class UserInfoCallback extends NdCallbackListener {

    final UserInfoPage owner;

    UserInfoCallback(UserInfoPage _outer) {
        super();
        this.owner = _outer;
    }

    @Override
    public final void callback(int responseCode, Object data) {
        NdUserInfo userInfo = (NdUserInfo) data;
        if ((responseCode == 0) && (userInfo != null)) {
            owner.userInfo = userInfo;
            PayProcessHelper.getInstance().cacheUserInfo(userInfo);

            // A null, empty or whitespace-only emotion leaves the existing text in emotionView.
            if (userInfo.getEmotion() != null
                    && !userInfo.getEmotion().trim().equals("".trim())) {
                owner.emotionView.setText(userInfo.getEmotion());
            }

            // The loading state is not cleared on this path; it stays on while the portrait
            // request runs with the owner's userInfoCallback listener.
            PlatformFacade.getInstance().loadPortraitImage(
                    PlatformFacade.getInstance().getUin(),
                    userInfo.getCheckSum(),
                    PlatformMapBuilder.buildMap(owner.getContext()),
                    owner.getContext(), owner.userInfoCallback);

        } else {
            owner.notifyLoadStatus(false);
        }
    }
}
