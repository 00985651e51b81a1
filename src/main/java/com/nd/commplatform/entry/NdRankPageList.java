package com.nd.commplatform.entry;

/**
 * A leaderboard page, with the current user's own rank in T.
 */
public class NdRankPageList extends NdPageList {

	private NdUserRankInfo t;

	public NdUserRankInfo getT() {
		return t;
	}

	public void setT(NdUserRankInfo t) {
		this.t = t;
	}
}
