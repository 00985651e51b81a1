/*
 * Requests profile data for one numbered list of uins and feeds the results to UpdateService's
 * userInfoUpdater. start sends the whole userIds list with all three flags set, and this object
 * receives the reply as the listener. callback retries the same list through sendUinListMsg after
 * a failure, re-requests only the uins that were missing, or moves on to the next list id. A true
 * return from sendUinListMsg, or too many failures, ends the update through finishUpdate.
 */
package com.nd.commplatform.update;

import android.content.Context;
import android.util.Log;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.request2.ListFlagTask;
import com.nd.commplatform.entry.NdUserInfo;

import java.util.ArrayList;
import java.util.List;

final class UserInfoListUpdateAction extends NdCallbackListener {
    
    private int listId = 0;
    
    private List userIds;
    
    private Context context;
    
    /**
     * Counts failed replies for this list. It is never reset after a success, so all retries of
     * the list share the limit of five.
     */
    private int retryCount = 0;

    final UpdateService updater;
    
    public UserInfoListUpdateAction(UpdateService updater, int listId, 
            List userIds, Context context) {
        this.updater = updater;
        this.listId = listId;
        this.userIds = userIds;
        this.context = context;
    }

    public void cancel() {
        destroy();
    }

    public void start() {
        String logtag = "UpdateUserInfoListAction";

        Log.d(logtag, "Try to request Uin List Info, List Id: " + listId 
                + ", Count: " + userIds.size());
        ListFlagTask action = new ListFlagTask();
        action.request(userIds, true, true, true, context, this);
    }

    @Override
    public void callback(int code, Object obj) {
        String logtag = "UpdateUserInfoListAction";
        List userInfoList = (List) obj;
  
        // After cancellation the reply is ignored and nothing else is sent.
        if (updater.cancelled) {
            Log.d(logtag, "Update Error: Cancel Id: " + listId);
        } else if (code != 0) {
            Log.d(logtag, "Try Update Error: Code " + code);
            // The sixth failure ends the update with false; the first five resend the same list
            // id.
            ++retryCount;
            if (retryCount > 5) {
                updater.finishUpdate(false);
                return;
            }
            Log.d(logtag, "Try Again.");
            updater.sendUinListMsg(listId);
        } else if (userInfoList == null) {
            Log.d(logtag, "Try Update Error: null list.");
            ++retryCount;
            if (retryCount > 5) {
                updater.finishUpdate(false);
            } else {
                updater.sendUinListMsg(listId);
            }
        } else {
            // Returned profiles are applied before any retry, so a partial reply is kept.
            updater.userInfoUpdater.update(userInfoList);

            int requestSize = userIds.size();
            int responseSize = userInfoList.size();
            if (requestSize != responseSize) {
                Log.d(logtag, "Requset Size:" + requestSize 
                        + ", but return size:" + responseSize);
                
                // Request again the uins the server did not return
                List resultUserIds = new ArrayList();
                for (int i = 0; i < responseSize; ++i) {
                    resultUserIds.add(((NdUserInfo) userInfoList.get(i)).getUin());
                }
                // Removes the returned uins from the list itself. For example, 10 requested and 7
                // returned leaves 3, and only those 3 are asked for again under the same list id.
                userIds.removeAll(resultUserIds);
                
                if (userIds.size() > 0) {
                    if(updater.sendUinListMsg(listId)){
                        updater.finishUpdate(true);
                    }
                    return;
                }
            }

            // The list is complete, so the next id is requested; a true return ends the update as
            // successful.
            if(updater.sendUinListMsg(listId + 1)){
                updater.finishUpdate(true);
            }
        }
    }
}
