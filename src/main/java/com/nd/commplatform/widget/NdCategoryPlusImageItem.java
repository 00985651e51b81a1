/*
 * A category row view with an icon and a title, both looked up by id in onFinishInflate and
 * exposed as public fields. Before inflation finishes, or in an instance built in code without the
 * XML children, both fields are null.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.commplatform.res.ViewIds;

public class NdCategoryPlusImageItem extends RelativeLayout {
	public ImageView mCategoryImage; 	// 图标
	public TextView mCategoryName; 		// 标题
	
	private void init() {
		mCategoryImage = (ImageView) findViewById(ViewIds.CATEGORY_IMAGE);
		mCategoryName = (TextView) findViewById(ViewIds.CATEGORY_NAME);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		init();
	}

	public NdCategoryPlusImageItem(Context context) {
		super(context);
	}

	public NdCategoryPlusImageItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NdCategoryPlusImageItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
}
