package com.nd.commplatform.entry;

import java.util.List;

/**
 * One page of results, the page it is, and the total count on the server.
 */
public class NdPageList {

	private List list;
	private NdPagination pagination;
	private int totalCount;

	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}

	public NdPagination getPagination() {
		return pagination;
	}

	public void setPagination(NdPagination pagination) {
		this.pagination = pagination;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}
