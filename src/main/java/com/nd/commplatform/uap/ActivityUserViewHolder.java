/*
 * Fills one user view in two stages. bind shows the entry's own name at once and requests full
 * user info. bindMood and loadAvatar read userInfo, so they must run only after it has been set. A
 * click opens the user's profile.
 */
package com.nd.commplatform.uap;

import android.view.View;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.entry.NdUserInfo;
import com.nd.commplatform.friend.ui.ProfileNavigator;
import com.nd.commplatform.uap.model.ActivityUserInfo;
import com.nd.commplatform.uap.widget.NdActivityUserView;

public class ActivityUserViewHolder implements View.OnClickListener {

	@SuppressWarnings("unused")
	private static final String TAG = "NdActivityUserViewHolder";
	
	NdActivityUserView userView;
	
	ActivityUserInfo entryData;
	/**
	 * Never assigned in this class; bindMood and loadAvatar need it to be non-null.
	 */
	NdUserInfo userInfo;
	
	public ActivityUserViewHolder( NdActivityUserView userView, ActivityUserInfo entryData ) {
		this.userView = userView;
		this.entryData = entryData;
	}
	
	/**
	 * A null entry name leaves the text unchanged, and bindMood later falls back to the loaded
	 * nickname.
	 */
	void bindName() {
		String name = entryData.getName();
		if (null != name) {
			userView.mName.setText(name);
		}
	}
	
	final void loadAvatar() {
		PlatformFacade facade = PlatformFacade.getInstance();
		UserIconCallback callback = new UserIconCallback(this);
		facade.loadPortraitImage(
				entryData.getUin(),
				userInfo.getCheckSum(),
				PlatformMapBuilder.getPortraitSize(
						userView.getContext()
				),
				userView.getContext(),
				callback
				);
	}
	
	private void openUserProfile() {
		ProfileNavigator.openUserProfile(entryData.getUin());
	}
	
	final void bindMood() {
		if (null == entryData.getName()) {
			userView.mName.setText(userInfo.getNickName());
		}
		userView.mMood.setText(userInfo.getEmotion());
	}
	
	public void bind() {
		bindName();
		PlatformFacade facade = PlatformFacade.getInstance();
		UserInfoLoadCallback callback = new UserInfoLoadCallback(this);
		facade.getUserInfo(entryData.getUin(), 5, userView.getContext(), callback);
	}

	@Override
	public void onClick(View v) {
		openUserProfile();
	}
	
}
