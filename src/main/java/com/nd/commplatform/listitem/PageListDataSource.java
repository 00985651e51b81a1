/*
 * Fits NdPageList pages to the PagedDataCache hooks. A page is valid when its list is present, its
 * position comes from the pagination's page index, and items and totals are read from the page.
 */
package com.nd.commplatform.listitem;

import com.nd.commplatform.entry.NdPageList;

import java.util.List;

public class PageListDataSource extends PagedDataCache {
	

	public PageListDataSource() {
		super();
	}
	/**
	 * 每页数据请求的长度。
	 * 
	 * @param pageLength
	 */
	public PageListDataSource(int pageLength) {
		super(pageLength);
	}

	protected int findPosition(Object reference) {
		NdPageList page = (NdPageList)reference;
		return getCurrentPageIndex(page);
	}

	/**
	 * 
	 * @param page
	 * @param index
	 * @return 返回空表示无效或index越界
	 */
	public Object getItemAt(NdPageList page, int index) {
		if (page == null) {
			return null;
		} else {
			List list = page.getList();
			// A null page, a null list or an index past the end gives null; with 5 items, index 5
			// returns null.
			return list == null ? 
					null :
					(list.size() <= index ? null : list.get(index));
		}

	}
	
	public Object getItemAt(Object page, int index) {
		return getItemAt((NdPageList)page, index);
	}
	
	/**
	 * 测试是否版面对象缺失。
	 */
	protected boolean isListMissing(NdPageList page) {
		return (page.getList() == null);
	}

	protected int getCurrentPageIndex(NdPageList page) {
		// The pagination index is one-based, so page 1 maps to index 0.
		return page.getPagination().getPageIndex() - 1;	
	}

	protected int getIndexOf(Object data) {
		// Returns the page's total item count, not a position.
		return getTotalCount((NdPageList)data);
	}

	protected int getTotalCount(NdPageList page) {
		return page == null ? -1 : page.getTotalCount();
	}

	protected boolean isValid(Object data) {
		return !isListMissing((NdPageList)data);
	}

}
