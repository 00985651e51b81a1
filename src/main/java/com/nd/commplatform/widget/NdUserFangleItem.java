/*
 * Row view inflated from XML. Once inflation finishes, init finds the name, time, header, content
 * and gallery children by id and stores them in public fields for the code that fills the row. The
 * constructors look nothing up, since the children exist only after inflation.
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

public class NdUserFangleItem extends RelativeLayout {
	public TextView mName, 
				    mTime,
				    mContent;
	
	public ImageView mHeader;
	
	public Gallery mGallery;
	

	public NdUserFangleItem(Context context) {
		super(context);
	}
	
	public NdUserFangleItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public NdUserFangleItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	private void init() {
		mName = (TextView) findViewById(ViewIds.name);
		// findViewById returns null for a missing id, so a layout without the name view throws
		// here.
		mName.setTransformationMethod(SingleLineTransformationMethod.getInstance());
		mTime = (TextView) findViewById(ViewIds.time);
		mHeader = (ImageView) findViewById(ViewIds.header);
		mContent = (TextView) findViewById(ViewIds.content);
		mGallery = (Gallery) findViewById(ViewIds.gallery);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		init();
	}

}
