/*
 * List footer holding a progress spinner that callers show or hide with setBusy; the spinner is
 * found by id after inflation.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.nd.commplatform.resource.ViewIds;

public class NdListViewFooter extends RelativeLayout {

	private ProgressBar mProgressBar;
	
	public NdListViewFooter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NdListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NdListViewFooter(Context context) {
		super(context);
	}
	
	private void init() {
		mProgressBar = (ProgressBar) findViewById(ViewIds.PROGRESS_BAR);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		init();
	}
	
	
	/**
	 * Uses INVISIBLE rather than GONE, so the footer keeps its height when idle. The view must be
	 * inflated first, or mProgressBar is null.
	 */
	public void setBusy(boolean enabled) {
		int visiable = enabled ? View.VISIBLE : View.INVISIBLE;
		mProgressBar.setVisibility(visiable);
	}
	
}
