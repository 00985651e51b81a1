/*
 * Row data for ActivityUserListWithHeaderController: the activity user record, the loaded
 * NdUserInfo, and a state set to 1 by UserListAdapter and to 2 by UserInfoListCallback.
 */
package com.nd.commplatform.uap;

import com.nd.commplatform.entry.NdUserInfo;
import com.nd.commplatform.uap.model.ActivityUserInfo;

final class UserEntry {

    public ActivityUserInfo remark;

    public NdUserInfo userInfo;

    public int state = 0; // 0-not requested; 1-requested; 2-loaded

    UserEntry() {
    }

}
