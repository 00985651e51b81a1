/*
 * Builds the top bar in code: a platform logo on the left and a close button on the right, both
 * vertically centered. Tapping close pops the current content through CloseClickListener.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nd.commplatform.res.BackgroundResources;
import com.nd.commplatform.res.DrawableRes;

/**
 * 顶部视图
 */
public class NdTopBar extends RelativeLayout {
	private Button mClose;
	private ImageView mPlatformImage;
	
	public NdTopBar(Context context) {
		super(context);
		init();
	}
	
	public NdTopBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public NdTopBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	private void init() {
		setBackgroundResource(BackgroundResources.top_bar_bg);
		
		mPlatformImage = new ImageView(super.getContext());
		mPlatformImage.setImageResource(DrawableRes.platform_logo);
		mPlatformImage.setScaleType(ImageView.ScaleType.FIT_XY);
		
		// The logo is fixed at 97 by 22 pixels and stretched to fill by FIT_XY.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(97, 22);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		addView(mPlatformImage, params);
		
		
		mClose = new Button(super.getContext());
		// The close button is a fixed 22 by 22 pixels, with no text.
		LayoutParams params2 = new RelativeLayout.LayoutParams(22, 22);
		params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params2.addRule(RelativeLayout.CENTER_VERTICAL);
		addView(mClose, params2);
		mClose.setBackgroundResource(DrawableRes.top_bar_close);
		mClose.setOnClickListener(new CloseClickListener(this));
	}
}
