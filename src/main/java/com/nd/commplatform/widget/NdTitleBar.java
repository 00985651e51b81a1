/*
 * Lays out a title bar with an optional button at each end and a single-line title centered in the
 * space between them. Every constructor runs init, which sets the background and builds the left
 * button, the right button and then the title container. The container's position rules point at
 * the two buttons' ids. Callers fill the bar through setLeftRegion, setRightRegion and
 * setTitleText.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.SingleLineTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.commplatform.res.StyleResources;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.res.DrawableRes;

public class NdTitleBar extends RelativeLayout {
	
	/**
	 * Side margin of each button, in pixels, since setMargins takes raw pixels.
	 */
	private final static int MARGIN = 10;
	private Button mLeft, 
				   mRight;
	private TextView mTitle;
	
	public NdTitleBar(Context context) {
		super(context);
		init();
	}
	
	public NdTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public NdTitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	private void init() {
		// The title container's RIGHT_OF and LEFT_OF rules use the ids that initLeft and initRight
		// assign.
		this.setBackgroundResource(DrawableRes.title_bar_bg);
	
		initLeft();
		initRight();
		initTitle();
	}
	
	private void initLeft() {
		mLeft = new Button(super.getContext());
		mLeft.setId(ViewIds.title_bar_left);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.setMargins(MARGIN, 0, 0, 0);
		this.addView(mLeft, params);
		mLeft.setTextSize(16);
		mLeft.setTextColor(Color.WHITE);
		mLeft.setBackgroundResource(DrawableRes.title_bar_left_button_bg);
		mLeft.setGravity(Gravity.CENTER);
	}
	
	private void initRight() {
		mRight = new Button(super.getContext());
		mRight.setId(ViewIds.title_bar_right);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.setMargins(0, 0, MARGIN, 0);
		this.addView(mRight, params);
		mRight.setTextColor(Color.WHITE);
		mRight.setTextSize(16);
		mRight.setBackgroundResource(DrawableRes.title_bar_right_button_bg);
	}
	
	private void initTitle() {
		Context context = super.getContext();
		RelativeLayout container = new RelativeLayout(context);
		// The container stretches between the two buttons and the title centers inside it. The
		// title therefore stays centered in the gap and is cut with an ellipsis at its end when
		// longer than the container.
		final LayoutParams container_param = new LayoutParams(LayoutParams.FILL_PARENT, 
				LayoutParams.WRAP_CONTENT);
		container_param.addRule(RelativeLayout.RIGHT_OF, ViewIds.title_bar_left);
		container_param.addRule(RelativeLayout.LEFT_OF, ViewIds.title_bar_right);
		container_param.addRule(RelativeLayout.CENTER_VERTICAL);
		addView(container, container_param);
		
		mTitle = new TextView(context);
		mTitle.setId(ViewIds.title_bar_title);
		mTitle.setSingleLine();
		mTitle.setTransformationMethod(SingleLineTransformationMethod.getInstance());
		mTitle.setEllipsize(TextUtils.TruncateAt.END);
		mTitle.setTextAppearance(context, StyleResources.title_text);
		
		LayoutParams title_param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		title_param.addRule(RelativeLayout.CENTER_IN_PARENT);
		container.addView(mTitle, title_param);
	}
	
	/**
	 * A disabled button is cleared and made INVISIBLE, so it still takes its space and the title's
	 * gap does not change. Its earlier click listener stays set. An enabled button is shown with
	 * the new text and listener.
	 */
	private static void setProperties(Button target, boolean enable, String text, 
			OnClickListener l) {
		if (false == enable) {
			target.setText("");
			target.setVisibility(View.INVISIBLE);
			return;
		}
		
		target.setVisibility(View.VISIBLE);
		target.setText(text);
		target.setOnClickListener(l);
	}
	
	public void setLeftRegion(boolean enable, String text, 
			OnClickListener l) {
		setProperties(mLeft, enable, text, l);
	}
	
	public void setRightRegion(boolean enable, String text, 
			OnClickListener l) {
		setProperties(mRight, enable, text, l);
	}
	
	public void setTitleText(String text) {
		mTitle.setText(text);
	}
}
