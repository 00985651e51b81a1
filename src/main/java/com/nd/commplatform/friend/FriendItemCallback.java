/*
 * Hooks that the friend list adapter calls to build, fill and react to its rows and its pinned
 * header. A row view is inflated with its holder created once, then loaded with data for each
 * position, and clicks are forwarded. The header holder is prepared once, then filled with a
 * section key and alpha.
 */
package com.nd.commplatform.friend;

import android.view.LayoutInflater;
import android.view.View;

import com.nd.commplatform.listitem.FriendSectionHolder;

public interface FriendItemCallback {

	/**
	 * 好友列表数据结果回调
	 */
	void onListViewDataResult(boolean hasData);
	/**
	 * 创建好友列表项
	 */
	View onInflateListItem(LayoutInflater inflater);
	/**
	 * 好友列表项holder
	 */
	FriendSectionHolder onInitListItemHolder(View view);
	/**
	 * 好友列表项数据加载回调
	 * @param sectionKey 该项所在分组的首字母
	 * @param firstInSection 是否为分组中的第一项
	 */
	void onLoadListItem(Object holder, Object data, String sectionKey, boolean firstInSection);
	/**
	 * 好友列表项点击回调
	 */
	void onClick(FriendSectionHolder holder);

	/**
	 * 好友列表View头部Holder回调
	 */
	Object onPrepareListViewHeaderHolder(View header);
	/**
	 * 好友列表View头部数据加载回调
	 */
	void onLoadListViewHeader(Object holder, String section, int alpha);
}
