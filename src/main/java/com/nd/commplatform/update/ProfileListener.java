package com.nd.commplatform.update;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 好友资料变化的监听器，AccountManager 通知时收到全部好友资料
 */
public abstract class ProfileListener implements Observer {

	public abstract void onProfilesLoaded(List profiles);

	@Override
	public void update(Observable observable, Object profiles) {
		onProfilesLoaded((List) profiles);
	}
}
