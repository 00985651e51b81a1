package com.nd.commplatform.act.friend;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.friend2.SearchFriendsAct;

/**
 * One page of the user's friends: the friend search with an empty keyword.
 */
public class FriendListAct {

	public int query(NdPagination pagination, Context context, NdCallbackListener listener) {
		return new SearchFriendsAct().requestSearchFriends("", pagination.getPageIndex(),
				pagination.getPageSize(), context, listener);
	}
}
