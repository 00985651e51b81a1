/*
 * Holds a single NdAddFriendPermission, set and returned as is; null until the setter runs.
 */
package com.nd.commplatform.entry;

public class NdPermission {

	private NdAddFriendPermission addFriendPermission;

	public NdAddFriendPermission getAddFriendPermission() {
		return addFriendPermission;
	}

	public void setAddFriendPermission(
			NdAddFriendPermission addFriendPermission) {
		this.addFriendPermission = addFriendPermission;
	}
}
