/*
 * Toggles the rank screen's filter state when one of its three tab views is tapped. It then passes
 * the same rankType and wordPeriod to both the tab labels and the list adapter, so the two stay in
 * step.
 */
package com.cymefen.wordtutor.core;

import android.view.View;

/**
 * 对排行列表打开界面的各种对象控制
 * 
 * 
 */
final class RankHomeClickListener implements View.OnClickListener {
	// 受信WTRankHomeActivity 对象
	final WTRankHomeActivity activity;

	RankHomeClickListener(final WTRankHomeActivity theWTRankHomeActivity) {
		this.activity = theWTRankHomeActivity;
	}

	@Override
	public final void onClick(final View v) {
		// 对(周榜，总榜)进的状态改变
		switch (v.getId()) {
		case R.id.rank_game_period:
			// The period tab switches all three fields together: bookPeriod 0 gives (1, 2, 3) for
			// bookPeriod, rankType and wordPeriod, and any other value gives (0, 0, 1).
			if (activity.bookPeriod == 0) {
				activity.bookPeriod = 1;
				activity.rankType = 2;
				activity.wordPeriod = 3;
			} else {
				activity.bookPeriod = 0;
				activity.rankType = 0;
				activity.wordPeriod = 1;
			}
			activity.updateTabLabels(activity.rankType, activity.wordPeriod);
			activity.adapter.setRankMode(activity.rankType,
					activity.wordPeriod);
			break;
		case R.id.rank_game_book:
			// A wordPeriod of 1 becomes 3 and any other value becomes 1.
			if (activity.wordPeriod == 1) {
				activity.wordPeriod = 3;
			} else {
				activity.wordPeriod = 1;
			}
			activity.updateTabLabels(activity.rankType, activity.wordPeriod);
			activity.adapter.setRankMode(activity.rankType,
					activity.wordPeriod);
			break;
		case R.id.rank_game_word:
			// A rankType of 2 becomes 0 and any other value becomes 2.
			if (activity.rankType == 2) {
				activity.rankType = 0;
			} else {
				activity.rankType = 2;
			}
			activity.updateTabLabels(activity.rankType, activity.wordPeriod);
			activity.adapter.setRankMode(activity.rankType,
					activity.wordPeriod);
			break;
		}
	}

}
