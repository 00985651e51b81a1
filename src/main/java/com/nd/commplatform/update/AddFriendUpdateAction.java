/*
 * Looks up one user's profile for a FriendUpdater and adds it through the owner's
 * addFriendMissing, acting as the UserInfoAction listener. start sends a request unless one is
 * already in flight or done. callback either resets the state so a later start can retry, or
 * records the profile, leaves owner.pendingRequests and lets the owner move on. When processNext
 * returns false after a success, the owner's completion is notified with 1.
 */
package com.nd.commplatform.update;

import android.content.Context;
import android.util.Log;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdUserInfo;
import com.nd.commplatform.request.UserInfoAction;

final class AddFriendUpdateAction extends NdCallbackListener {

    private String name;
    
    private Context context;
    
    // 0: idle, 1: requesting, 2: done
    private int retryCount = 0;

    final FriendUpdater owner;

    public AddFriendUpdateAction(FriendUpdater owner, String name, Context context) {

        this.owner = owner;
        this.name = name;
        this.context = context;
    }

    public void cancel() {
        destroy();
    }

    /**
     * Returns false while a request is in flight (1) or after success (2). Otherwise it marks the
     * state as requesting and asks for the base info, points and emotion of the named user.
     */
    public boolean start() {
        if (2 == retryCount || 1 == retryCount) {
            return false;
        }
        if (retryCount == 0) {
            retryCount = 1;
        }
        UserInfoAction addAction = new UserInfoAction();
        addAction.requestUserInfo(name, "1", "1", "1", context, this);
        return true;
    }

    @Override
    public void callback(int code, Object obj) {
        String logtag = "UpdateUserInfoAction";
        NdUserInfo userInfo = (NdUserInfo) obj;

        // A failed code or a null profile sets the state back to 0, so start can send again, and
        // lets the owner continue. This instance stays in pendingRequests.
        if (code != 0) {
            Log.d(logtag, "Update Error: Code " + code + ", will again");
            retryCount = 0;
            owner.processNext();
        } else if (userInfo == null) {
            retryCount = 0;
            owner.processNext();
            Log.d(logtag, "Update Error: null list, will again");
        } else {

            // Success: the profile is handed over, the state becomes done so start refuses later,
            // and this action leaves the owner's pending set before the next item is processed.
            owner.addFriendMissing(userInfo);
            retryCount = 2;
            owner.pendingRequests.remove(this);
            if (!owner.processNext()) {
                Log.d(logtag, "Add Friend Queue Done.");
                owner.completion.notifyDone(1);
            }
        }
    }
}
