/*
 * Delivers a loaded page of rank results to the owning leaderboard. A non-null page first updates
 * the current user's rank from its getT() value. The page, converted by the leaderboard, then goes
 * to the leaderboard's adapter along with the status code.
 */
package com.nd.commplatform.widget;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdRankPageList;
import com.nd.commplatform.entry.NdUserRankInfo;

final class LeaderBoardCallback extends NdCallbackListener {
		
		final NdLeaderBoardAll2Friend leaderBoard;

		LeaderBoardCallback(NdLeaderBoardAll2Friend paramNdLeaderBoardAll2Friend)
		{
			this.leaderBoard = paramNdLeaderBoardAll2Friend;
		}

		@SuppressWarnings("unchecked")
		@Override
		public final void callback(int paramInt, Object paramObject) {
			NdRankPageList localNdRankPageList = (NdRankPageList)paramObject;
			if (localNdRankPageList != null)
				this.leaderBoard.updateCurrentUserRank((NdUserRankInfo)localNdRankPageList.getT());
			// Runs even for a null page, passing null to convert and the status code to
			// onDataLoaded.
			this.leaderBoard.mAdapter.onDataLoaded(paramInt, this.leaderBoard.convert(localNdRankPageList));
		}
	}
