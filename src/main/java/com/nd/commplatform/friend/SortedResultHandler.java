/*
 * Receives the sorted index posted by SortTask on this handler's thread. It installs the index in
 * the adapter and then notifies the sort listener. Only code 0xEB is handled, and other messages
 * are ignored.
 */
package com.nd.commplatform.friend;

import android.os.Handler;
import android.os.Message;

final class SortedResultHandler extends Handler {
	
	final FriendSortTask owner;
	
	SortedResultHandler(FriendSortTask controller) {
		owner = controller;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0xEB:
			owner.adapter.friendIndex = (FriendIndex)msg.obj;
			if (owner.listener != null) {
				owner.listener.onSortedFriendDone();
			}
			break;
		}
	}
	
}
