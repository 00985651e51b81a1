/*
 * Paged list of the user's friend messages that acts as its own ListCallbacks. It supplies item,
 * footer and empty views from layouts, binds each NdUserMsgInfo through a MessageListHolder, and
 * on click sets the message status to true and opens the chat with its sender. requestPage asks
 * PlatformFacade for one page of all friends' messages with a MsgPageCallback, also registered
 * with the owning content when one is set. fillNickNames rewrites each entry's nickname from
 * PlatformMapBuilder.
 */
package com.nd.commplatform.message.usermsg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.BackgroundResources;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.listitem.ItemHolder;
import com.nd.commplatform.listitem.ListCallbacks;
import com.nd.commplatform.listitem.MessageListHolder;
import com.nd.commplatform.entry.NdBaseUserInfo;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdUserMsgInfo;
import com.nd.commplatform.widget.NdListBlankView;
import com.nd.commplatform.widget.NdListViewFooter;
import com.nd.commplatform.widget.NdMessageListItem;

import java.util.List;

public class MessageListView extends ListContainerView implements ListCallbacks{

	public MessageListView(Context context) {
		super(context);
	}

	@Override
	public View getItemView(LayoutInflater inflater) {
		return (NdMessageListItem)inflater.inflate(LayoutIds.ITEM_MESSAGE_LIST, null);
	}

	@Override
	public ItemHolder initItemHolder(View view) {
		return new MessageListHolder((NdMessageListItem)view,new UserMsgItem(this));
	}

	@Override
	public void onItemDataLoading(ItemHolder holder) {
		((MessageListHolder) holder).clear();
	}

	@Override
	public void onItemDataReady(ItemHolder holder, Object data) {
		bindItem(holder,(NdUserMsgInfo)data);
	}

	@Override
	public void onClickItem(Object data, ItemHolder holder) {
		openMessage((NdUserMsgInfo)data,holder);
	}

	@Override
	public View onPrepareFooterView(LayoutInflater inflater) {
		return (NdListViewFooter)inflater.inflate(LayoutIds.LAYOUT_FOOTER, null);
	}

	@Override
	public void onUpdateFooterView(View footer, int loadedItems,
			int availableItems, boolean requesting) {
		((NdListViewFooter) footer).setBusy(requesting);
	}

	@Override
	public View onPrepareEmptyView(LayoutInflater inflater) {
		return (NdListBlankView)inflater.inflate(LayoutIds.LAYOUT_EMPTY, null);
	}

	@Override
	public void onLoading(View emptyView) {
		((NdListBlankView) emptyView).setLoadingDefaultHint(BackgroundResources.LOADING_HINT);
	}

	@Override
	public void onNoData(View emptyView, int pageno) {
		((NdListBlankView) emptyView).setNoDataHint(LabelStringIds.NO_DATA_HINT);
	}

	//=============================>自定义函数区
	public void bindItem(ItemHolder item, NdUserMsgInfo data){
		((MessageListHolder) item).bind(data);
	}

	public void openMessage(NdUserMsgInfo data, ItemHolder item){
		// The status is changed on the list's own data object before the chat opens.
		data.setStatus(true);
		MessageChatPage.openChat(data.getUserInfo());
	}

	@Override
	public void requestPage(int pageno) {
		PlatformFacade facade = PlatformFacade.getInstance();
		MsgPageCallback callback = new MsgPageCallback(this);
		NdPagination pagination = new NdPagination();
		// The loader's page numbers start at 0 while NdPagination is 1-based, so pageno 0 requests
		// page index 1 and pageno 2 requests index 3.
		pagination.setPageIndex(pageno + 1);
		pagination.setPageSize(pageConfig.getPageSize());
		// With no content set the callback is not registered anywhere, but the request is still
		// sent.
		if (content != null) {
			content.add(callback);
		}
		facade.getAllFriendsMessages(pagination, super.getContext(), callback);
	}
	
	/**
	 * Replaces every entry's nickname in place with resolveNickName(uin, current nickname) and
	 * returns the same list; a null list, or one whose inner list is null, comes back unchanged.
	 */
	final NdPageList fillNickNames(NdPageList list) {
		if (list != null) {
			List<NdUserMsgInfo> msgList = list.getList();
			if (null != msgList) {
				int count = msgList.size();
				for (int i = 0; i < count; i++) {
					// Each message must carry a non-null user info, or the loop throws.
					NdBaseUserInfo userInfo = msgList.get(i).getUserInfo();
					userInfo.setNickName(PlatformMapBuilder.resolveNickName(
							userInfo.getUin(), userInfo.getNickName()));
				}
				return list;
			}
		}
		return list;
	}

}
