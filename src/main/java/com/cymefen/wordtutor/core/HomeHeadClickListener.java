package com.cymefen.wordtutor.core;

import android.content.Intent;
import android.view.View;

import com.cymefen.wordtutor.R;

/**
 * The home header: the word image opens the new-word book, rank the rank list, who the study feed.
 */
final class HomeHeadClickListener implements View.OnClickListener {
	final WTHomeActivity activity;

	HomeHeadClickListener(WTHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Class target = WTNewWordActivity.class;
		if (v.getId() == R.id.head_rank) {
			target = WTRankHomeActivity.class;
		} else if (v.getId() == R.id.head_who) {
			target = WTReciteActivity.class;
		}
		activity.startActivity(new Intent(activity, target));
	}
}
