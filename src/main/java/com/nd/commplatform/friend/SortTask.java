/*
 * Builds and sorts a FriendIndex from the owning task's items and converter, then posts it with
 * code 0xEB, which SortedResultHandler listens for.
 */
package com.nd.commplatform.friend;

final class SortTask implements Runnable {

	final FriendSortTask owner;
	
	SortTask(FriendSortTask controller) {
		this.owner = controller;
	}
	
	@Override
	public final void run() {
		FriendIndex index = new FriendIndex(owner.items, owner.converter);
		index.buildKeys();
		index.sortItems();
		owner.handler.sendMessage(owner.handler.obtainMessage(0xEB, index));
	}

}
