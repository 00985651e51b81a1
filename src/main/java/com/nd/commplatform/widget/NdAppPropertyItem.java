/*
 * A property row view that exposes its icon, label and arrow views as public fields once its XML
 * children are inflated. NdAppPropertyHolder reads these fields to set the icon, text, arrow
 * visibility and click handler.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.commplatform.res.ViewIds;

public class NdAppPropertyItem extends RelativeLayout {
	public ImageView mPropertyImage; 	// 图像
	public TextView mPropertyLable; 	// 文本
	public ImageView mPropertySwitch;	// 箭头

	/**
	 * Only looks up children that already exist. It runs from onFinishInflate, so the fields are
	 * null before inflation finishes.
	 */
	private void inflate() {
		mPropertyImage = (ImageView) findViewById(ViewIds.PROPERTY_IMAGE);
		mPropertyLable = (TextView) findViewById(ViewIds.PROPERTY_LABEL);
		mPropertySwitch = (ImageView) findViewById(ViewIds.PROPERTY_SWITCH);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		inflate();
	}

	public NdAppPropertyItem(Context context) {
		super(context);
	}

	public NdAppPropertyItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NdAppPropertyItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
