/*
 * Adds an invite flag to UserInfoHolder's record. Writes are ignored, and reads return false,
 * while the holder is empty.
 */
package com.nd.commplatform.listitem;

public class InviteHolder extends UserInfoHolder {

	public void setInvite(boolean invite) {
		if (!isEmpty()) {
			info.setInvite(invite);
		}
	}
	
	public boolean isInvite() {
		return (!isEmpty() && info.isInvite());
	}
	
}
