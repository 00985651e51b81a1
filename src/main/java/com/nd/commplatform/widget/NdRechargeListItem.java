/*
 * Recharge record row built in code that inflates the same record layout as the payment record row
 * into a RelativeLayout and caches its title, count, description and time views.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.commplatform.resource.LayoutIds;
import com.nd.commplatform.resource.ViewIds;

public class NdRechargeListItem extends RelativeLayout {
	public TextView mTitle;
	
	public TextView mCount;
	
	public TextView mDesc;
	
	public TextView mTime;
	
	public NdRechargeListItem(Context context) {
		super(context);
		// The layout is added to fill the row before the lookups, because findViewById finds only
		// attached children.
		addView(inflate(context, LayoutIds.RECORD_ITEM, null), new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT));
		mTitle = (TextView) findViewById(ViewIds.TITLE);
		mCount = (TextView) findViewById(ViewIds.COUNT);
		mDesc = (TextView) findViewById(ViewIds.DESC);
		mTime = (TextView) findViewById(ViewIds.PAY_TIME);
	}

}
