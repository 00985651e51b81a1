/*
 * Row view inflated from XML. After inflation it caches its name, header, content and flag
 * children by id in public fields. The constructors do no lookups, since the children do not exist
 * yet.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.commplatform.res.ViewIds;

public class NdUserListItem extends RelativeLayout {
	public TextView mName, 
				    mContent;
	
	public ImageView mHeader, 
				     mFlag;
	
	public NdUserListItem(Context context) {
		super(context);
	}
	
	public NdUserListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public NdUserListItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	private void init() {
		mName = (TextView) findViewById(ViewIds.name);
		mHeader = (ImageView) findViewById(ViewIds.header);
		mContent = (TextView) findViewById(ViewIds.content);
		// Each lookup returns null if the layout lacks that id.
		mFlag = (ImageView) findViewById(ViewIds.flag);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		init();
	}

}
