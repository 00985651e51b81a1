/*
 * Row view inflated from XML. Once inflation finishes, init looks up the name, time, header,
 * content and gallery children by id and keeps them in public fields for whoever fills the row.
 * The constructors do no lookups because the children exist only after inflation.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.text.method.SingleLineTransformationMethod;
import android.util.AttributeSet;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.commplatform.res.ViewIds;

public class NdUserFangleExtItem extends RelativeLayout {
	public TextView mName, 
				    mTime;
	
	public ImageView mHeader;
	
	public NdTextView mContent;
	
	public Gallery mGallery;
	

	public NdUserFangleExtItem(Context context) {
		super(context);
	}
	
	public NdUserFangleExtItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public NdUserFangleExtItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	private void init() {
		mName = (TextView) findViewById(ViewIds.name);
		mName.setTransformationMethod(SingleLineTransformationMethod.getInstance());
		mTime = (TextView) findViewById(ViewIds.time);
		mHeader = (ImageView) findViewById(ViewIds.header);
		// The layout's content view must be an NdTextView, or this cast fails.
		mContent = (NdTextView) findViewById(ViewIds.content);
		mGallery = (Gallery) findViewById(ViewIds.gallery);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		init();
	}

}
