/*
 * Leaderboard row view that, after inflation, looks up its avatar, name, content and rank widgets
 * and exposes them as public fields for whatever binds rank data to the row.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.commplatform.resource.ViewIds;

public class NdLeaderBoardListItem extends RelativeLayout {

	public ImageView mHeader;
	
	public TextView mName;
	
	public TextView mContent;
	
	public TextView mRank;
	
	public NdLeaderBoardListItem(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public NdLeaderBoardListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NdLeaderBoardListItem(Context context) {
		super(context);
	}
	
	/**
	 * This is called only from onFinishInflate, so a row created with new and no layout keeps all
	 * four fields null; each cast needs the matching widget type in the layout.
	 */
	private void init() {
		mName = (TextView) findViewById(ViewIds.NAME);
		mHeader = (ImageView) findViewById(ViewIds.HEADER_IMAGE);
		mContent = (TextView) findViewById(ViewIds.CONTENT);
		mRank = (TextView) findViewById(ViewIds.RANK);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		init();
	}

}
