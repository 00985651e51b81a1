package com.nd.commplatform.friend;

import android.view.View;

/**
 * States returned by getFriendHeaderState and read by FriendHeaderListView.configureHeaderView.
 */
public interface FriendHeaderListView$FriendHeaderAdapter {

	int FRIEND_HEADER_GONE = 0;
	int FRIEND_HEADER_VISIBLE = 1;
	int FRIEND_HEADER_PUSHED_UP = 2;

	int getFriendHeaderState(int position);
	void configureFriendHeader(View header, int position, int alpha);
}
