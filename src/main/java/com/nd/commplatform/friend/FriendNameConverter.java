/*
 * Supplies the name FriendIndex uses for each item's key and label.
 */
package com.nd.commplatform.friend;

public interface FriendNameConverter {

	/**
	 * 好友名称获取
	 */
	String convert(Object item);
}
