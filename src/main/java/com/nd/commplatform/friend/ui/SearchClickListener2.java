/*
 * Search button handler for a normal search view: it checks the typed keyword and refreshes the
 * view's loader only when the trimmed keyword differs from the last one searched.
 */
package com.nd.commplatform.friend.ui;

import android.view.View;
import android.widget.Toast;

import com.nd.commplatform.res.LabelStringIds;

final class SearchClickListener2 implements View.OnClickListener {

	final NormalSearchView owner;

	SearchClickListener2(NormalSearchView normalSearchView) {
		this.owner = normalSearchView;
	}

	public void onClick(View v) {
		String keyword = owner.searchInput.getText().toString();
		// A blank or whitespace-only input shows a short toast and starts no search.
		if(keyword == null || "".equals(keyword.trim())) {
			Toast.makeText(
					owner.getContext(),
					LabelStringIds.SEARCH_KEYWORD_EMPTY, Toast.LENGTH_SHORT).show();
		} else {
			keyword = keyword.trim();
			// Because initialKeyword holds the last trimmed keyword, searching "  tom " right
			// after "tom" compares equal and does not reload.
			if(!("".equals(keyword))
					&& !owner.initialKeyword.equals(keyword)) {
				owner.loader.refresh();
				owner.initialKeyword = keyword;
			}
		}
	}

}
