/*
 * Wraps friend entries in a holder with a selection flag. wrapFriendList copies the pagination and
 * total count into a new NdPageList and replaces each NdFriendUserInfo with a FriendSelectItem,
 * after first writing the resolved display name back into the source entry.
 */
package com.nd.commplatform.frame.content;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.entry.NdBaseUserInfo;
import com.nd.commplatform.entry.NdFriendUserInfo;
import com.nd.commplatform.entry.NdPageList;

import java.util.ArrayList;
import java.util.List;

public class FriendSelectItem {
	public NdFriendUserInfo friendInfo = null;
	/**
	 * Stored inverted: the initial true means isSelected returns false until setSelected(true) is
	 * called.
	 */
	private boolean selected = true;

	public FriendSelectItem(NdFriendUserInfo info) {
		friendInfo = info;
	}

	/**
	 * Null in gives null out, and a null inner list leaves the new page list without a list.
	 * Source entries are changed in place, because their nick names are overwritten, and each must
	 * have a non-null base info.
	 */
	public static NdPageList wrapFriendList(NdPageList src) {
		NdPageList dest;
		if (src == null) {
			dest = null;
		} else {
			dest = new NdPageList();
			dest.setPagination(src.getPagination());
			dest.setTotalCount(src.getTotalCount());
			@SuppressWarnings("unchecked")
			List<NdFriendUserInfo> srcList = src.getList();
			if (srcList != null) {
				List<FriendSelectItem> destList = new ArrayList<FriendSelectItem>();
				int size = srcList.size();
				for (int i = 0; i < size; i++) {
					NdFriendUserInfo info = srcList.get(i);
					NdBaseUserInfo baseUserInfo = info.getBaseUserInfo();
					String nickName = baseUserInfo.getNickName();
					String trueName = PlatformMapBuilder.resolveNickName(
							baseUserInfo.getUin(), nickName);
					baseUserInfo.setNickName(trueName);
					FriendSelectItem item = new FriendSelectItem(info);
					destList.add(item);
				}
				dest.setList(destList);
			}
		}
		return dest;
	}

	/**
	 * setSelected stores the negation and isSelected negates it back, so isSelected returns the
	 * last value passed in.
	 */
	public void setSelected(boolean selected) {
		this.selected = !selected;
	}

	public boolean isSelected() {
		return !selected;
	}
}
