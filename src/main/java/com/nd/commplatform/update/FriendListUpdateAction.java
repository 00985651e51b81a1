package com.nd.commplatform.update;

import android.content.Context;
import android.util.Log;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.friend2.GetFriendsSimpleInfoAct;

import java.util.List;

final class FriendListUpdateAction extends NdCallbackListener {

	private Context context;

	final UpdateService updater;

	FriendListUpdateAction(UpdateService updater, Context context) {
		this.updater = updater;
		this.context = context;
	}

	public void start() {
		new GetFriendsSimpleInfoAct().requestFriendsSimpleInfo(context, this);
	}

	@Override
	public void callback(int code, Object obj) {
		if (updater.cancelled) {
			return;
		}
		if (code != 0 || obj == null) {
			Log.d("UpdateFriendListAction", "Update Error: Code " + code);
			updater.finishUpdate(false);
		} else {
			updater.syncFriends((List) obj);
		}
	}
}
