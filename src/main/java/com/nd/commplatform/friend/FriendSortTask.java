package com.nd.commplatform.friend;

import android.os.Handler;

/**
 * Sorts the friend items on a worker thread; SortedResultHandler hands the finished index to the
 * adapter on the thread that started the sort.
 */
final class FriendSortTask {

	Object[] items;
	FriendNameConverter converter;
	Handler handler;
	final FriendListAdapter adapter;
	FriendSortListener listener;

	FriendSortTask(FriendListAdapter adapter, FriendSortListener listener) {
		this.adapter = adapter;
		this.listener = listener;
	}

	void start(Object[] items, FriendNameConverter converter) {
		this.items = items;
		this.converter = converter;
		handler = new SortedResultHandler(this);
		new Thread(new SortTask(this)).start();
	}

	// 取消后结果不再交给适配器
	void cancel() {
		listener = null;
		if (handler != null) {
			handler.removeMessages(0xEB);
		}
	}
}
