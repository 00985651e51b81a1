package com.nd.commplatform.friend;

/**
 * A run of friends sharing one index letter: the letter, the first position and the number of items.
 */
public class FriendSection {
	public char key;
	public int offset;
	public int count;
}
