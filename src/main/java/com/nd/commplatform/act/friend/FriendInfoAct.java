package com.nd.commplatform.act.friend;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.request.UserInfoAction;

/**
 * A friend's whole info: base info, points and emotion.
 */
public class FriendInfoAct {

	public int query(String uin, Context context, NdCallbackListener listener) {
		return new UserInfoAction().requestUserInfo(uin, "1", "1", "1", context, listener);
	}
}
