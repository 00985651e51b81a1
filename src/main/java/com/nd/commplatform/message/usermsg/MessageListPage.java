/*
 * System message list that extends ListContainerView and serves as the loader's callbacks. It
 * requests pages from the platform and converts each reply into SysMsgModel items before the
 * loader sees it. convertPage combines unreadCount, set through setUnreadCount, with the page size
 * and index to mark the leading messages as unread. Rows use MessageItemHolder with
 * MessageItemData. Tapping a row marks the message and opens it through SysMessageNavigator.
 */
package com.nd.commplatform.message.usermsg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.listitem.ItemHolder;
import com.nd.commplatform.listitem.ListCallbacks;
import com.nd.commplatform.listitem.MessageListHolder;
import com.nd.commplatform.res.BackgroundResources;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdSysMsgInfo;
import com.nd.commplatform.message.sysmsg.SysMsgModel;
import com.nd.commplatform.widget.NdListBlankView;
import com.nd.commplatform.widget.NdListViewFooter;
import com.nd.commplatform.widget.NdMessageListItem;

import java.util.ArrayList;
import java.util.List;

public class MessageListPage extends ListContainerView implements ListCallbacks {
	
	private int unreadCount = 0;

	public MessageListPage(Context context) {
		super(context);
	}
	
	/**
	 * A null page converts to null. Pagination and total count are copied as they are, and a page
	 * without a list yields a result with no list set. The server's one-based index is made
	 * zero-based and clamped at 0.
	 */
	NdPageList convertPage(NdPageList sourcePage) {
		NdPageList result;
		if(sourcePage == null) {
			result = null;
		}
		else {
			int pageIndex = sourcePage.getPagination().getPageIndex() - 1;
			if(pageIndex < 0) {
				pageIndex = 0;
			}
			
			result = new NdPageList();
			result.setPagination(sourcePage.getPagination());
			result.setTotalCount(sourcePage.getTotalCount());
			
			List<?> rawItems = sourcePage.getList();
			if(rawItems != null) {
				List<SysMsgModel> modelList = new ArrayList<SysMsgModel>();
				int rawCount = rawItems.size();
				for(int i = 0; i < rawCount; ++i) {
					NdSysMsgInfo msgInfo = (NdSysMsgInfo)rawItems.get(i);
					SysMsgModel model = new SysMsgModel(msgInfo, getContext());
					// the first unreadCount messages of the whole list are marked unread
					int offset = pageConfig.getPageSize() * pageIndex + i;
					if(offset < unreadCount) {
						msgInfo.setStatus(false);
					}
					modelList.add(model);
				}
				
				result.setList(modelList);
			}
		}
		
		return result;
	}
	
	/**
	 * Only pages converted after this call use the new count.
	 */
	public void setUnreadCount(int count) {
		unreadCount = count;
	}

	public void bindItem(ItemHolder wrapperHolder, SysMsgModel wrappedData) {
		MessageListHolder holder = (MessageListHolder)wrapperHolder;
		holder.bind(wrappedData);
	}

	public void onItemClicked(SysMsgModel wrappedData, ItemHolder dataHolder) {
		wrappedData.markStatus();
		SysMessageNavigator.open(wrappedData);
	}

	@Override
	public View getItemView(LayoutInflater infalter) {
		return (NdMessageListItem)infalter.inflate(
				LayoutIds.messageListItem, null);
	}

	@Override
	public ItemHolder initItemHolder(View view) {
		return new MessageItemHolder(this, (NdMessageListItem)view, new MessageItemData(this));
	}

	@Override
	public void onClickItem(Object data, ItemHolder dataHolder) {
		onItemClicked((SysMsgModel)data, dataHolder);
	}

	/**
	 * Clears the row while its data loads, so a reused row shows no stale message.
	 */
	@Override
	public void onItemDataLoading(ItemHolder wrapperHolder) {
		MessageListHolder holder = (MessageListHolder)wrapperHolder;
		holder.clear();
	}

	@Override
	public void onItemDataReady(ItemHolder wrapperHolder, Object wrappedData) {
		bindItem(wrapperHolder, (SysMsgModel)wrappedData);
	}

	@Override
	public void onLoading(View loadingEmptyView) {
		((NdListBlankView)loadingEmptyView).setLoadingDefaultHint(BackgroundResources.loadingHint);
	}

	@Override
	public void onNoData(View noDataEmptyView, int arg1) {
		((NdListBlankView)noDataEmptyView).setNoDataHint(LabelStringIds.noSysMessage);
	}

	@Override
	public View onPrepareEmptyView(LayoutInflater inflater) {
		return (NdListBlankView)inflater.inflate(
				LayoutIds.listBlank, null);
	}

	@Override
	public View onPrepareFooterView(LayoutInflater infalter) {
		return (NdListViewFooter)infalter.inflate(
				LayoutIds.listFooter, null);
	}

	@Override
	public void onUpdateFooterView(View footView, int loadedItems, int availableItems, boolean requesting) {
		((NdListViewFooter)footView).setBusy(requesting);
	}

	/**
	 * Loader page 0 is server page 1. The callback is registered with content only when setContent
	 * was called, but the request is sent either way.
	 */
	@Override
	public void requestPage(int page) {
		PlatformFacade pf = PlatformFacade.getInstance();
		PageListCallback callback = new PageListCallback(this);
		NdPagination pagination = new NdPagination();
		pagination.setPageIndex(1 + page);
		pagination.setPageSize(pageConfig.getPageSize());
		
		if(content != null) {
			content.add(callback);
		}
		pf.getSysMsgs(pagination, super.getContext(), callback);
	}
}
