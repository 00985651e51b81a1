/*
 * Payment record row built in code: its constructor inflates the record layout, adds it to fill
 * the row, and caches the title, count, description and time text views.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.commplatform.resource.LayoutIds;
import com.nd.commplatform.resource.ViewIds;

public class NdPayRecordListItem extends LinearLayout {
	public TextView mTitle;
	
	public TextView mCount;
	
	public TextView mDesc;
	
	public TextView mTime;
	
	public NdPayRecordListItem(Context context) {
		super(context);
		// The layout has to be added before the lookups below, because findViewById searches only
		// descendants already attached.
		addView(inflate(context, LayoutIds.RECORD_ITEM, null), new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		mTitle = (TextView) findViewById(ViewIds.TITLE);
		mCount = (TextView) findViewById(ViewIds.COUNT);
		mDesc = (TextView) findViewById(ViewIds.DESC);
		mTime = (TextView) findViewById(ViewIds.PAY_TIME);
	}

}
