/*
 * Sets the recall list's filter from three buttons, each pairing a highlighted button index with
 * an adapter filter mode. A fourth button opens the choice screen.
 */
package com.cymefen.wordtutor.core;

import android.content.Intent;
import android.view.View;

final class RecallClickListener implements View.OnClickListener {
	// 受信WTRecallActivity对象
	final WTRecallActivity activity;

	RecallClickListener(final WTRecallActivity theWTRecallActivity) {
		this.activity = theWTRecallActivity;
	}

	@Override
	public final void onClick(final View v) {
		switch (v.getId()) {
		case R.id.recall_restart:
			WTRecallActivity.highlightButton(activity, 2);
			activity.adapter.setFilterMode(2);
			break;
		case R.id.recall_return:
			WTRecallActivity.highlightButton(activity, 1);
			activity.adapter.setFilterMode(1);
			break;
		// The recall screen is not finished here, so going back returns to it.
		case R.id.recall_goto_nextgroup:
			Intent choiceIntent = new Intent(activity.activity,
					WTChoiceActivity.class);
			activity.startActivity(choiceIntent);
			break;
		// Highlight index 3 pairs with filter mode 0, while the other two buttons use the same
		// number for index and mode.
		case R.id.recall_goto_neardgroup:
			WTRecallActivity.highlightButton(activity, 3);
			activity.adapter.setFilterMode(0);
			break;
		}
	}
}
