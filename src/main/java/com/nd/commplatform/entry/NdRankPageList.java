package com.nd.commplatform.entry;

import java.util.List;

/**
 * A leaderboard page, with the current user's own rank in T.
 */
public class NdRankPageList {

	private List list;
	private NdPagination pagination;
	private int totalCount;
	private NdUserRankInfo t;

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

	public NdUserRankInfo getT() {
		return t;
	}

	public void setT(NdUserRankInfo t) {
		this.t = t;
	}
}
