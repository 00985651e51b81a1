/*
 * Composite list row that holds a section header and a user entry; after inflation it finds both
 * child views by id and exposes them as public fields so each part can be filled directly.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.nd.commplatform.resource.ViewIds;

public class NdFriendSectionListItem extends RelativeLayout {

	public NdFriendSectionHeader mHeader;

	public NdUserListItem mItem;
	
	public NdFriendSectionListItem(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public NdFriendSectionListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NdFriendSectionListItem(Context context) {
		super(context);
	}

	/**
	 * The casts require the layout to put an NdFriendSectionHeader and an NdUserListItem under
	 * these ids; any other view type there throws ClassCastException during inflation.
	 */
	private void init() {
		mHeader = (NdFriendSectionHeader) findViewById(ViewIds.SECTION_HEADER);
		mItem = (NdUserListItem) findViewById(ViewIds.SECTION_ITEM);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		init();
	}
}
