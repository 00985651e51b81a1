/*
 * Fills a pay-friend row from a Profile through a UserProfileData. bind() cancels the previous
 * portrait request, points the data at the new user, writes display name and mood, then loads the
 * portrait. clear() points the data at null and resets the views, so the data getters must not be
 * called until the next bind.
 */
package com.nd.commplatform.listitem;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.DrawableRes;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.update.Profile;
import com.nd.commplatform.widget.NdPayFriendListItem;

public class PayFriendHolder extends ItemHolder {

	public PayFriendHolder(NdPayFriendListItem item, UserProfileData data) {
		this.item = item;
		this.data = data;
	}
	
	public void bind(Profile user) {
		cancelCallback();
		
		data.setUser(user);
		item.mViewName.setText(data.getDisplayName());
		item.mViewMood.setText(data.getEmotion());
		// Uin and checksum are read from the user just set; a user with no uin keeps the default
		// portrait.
		loadPortrait(data.getUin(), data.getCheckSum());
	}
	
	public void clear() {
		cancelCallback();
		
		data.setUser((Profile)null);
		item.mViewName.setText(LabelStringIds.placeholderText);
		item.mViewMood.setText("");
		showDefaultHeader();
	}
	
	/**
	 * Default portrait first, then a request only when a uin exists; a null checksum is sent as
	 * empty text, and the listener is kept for cancelCallback.
	 */
	protected void loadPortrait(String uin, String checkSum) {
		showDefaultHeader();
		if (uin != null) {
			if (checkSum == null)
				checkSum = "";
			
			PlatformFacade facade = PlatformFacade.getInstance();
			callback = new PortraitCallback(this);
			
			facade.loadPortraitImage(uin, checkSum, 
					PlatformMapBuilder.getPortraitType(item.getContext()), 
					item.getContext(), callback);
		}
	}
	
	public void showDefaultHeader() {
		item.mViewPortrait.setImageResource(DrawableRes.defaultPortrait);
	}
	
	private void cancelCallback() {
		if (callback != null) {
			callback.destroy();
			callback = null;
		}
	}
	
	protected NdCallbackListener callback;
	
	NdPayFriendListItem item;
	UserProfileData data;
	
}
