/*
 * Placeholder shown in place of list content that switches between a loading message and a no-data
 * message; after either setter runs, exactly one of the two texts is visible.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.commplatform.resource.LabelStringIds;
import com.nd.commplatform.resource.ViewIds;

public class NdListBlankView extends RelativeLayout {

	private TextView mLoadingTxt;
	
	private TextView mNoDataTxt;
	
	public NdListBlankView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NdListBlankView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NdListBlankView(Context context) {
		super(context);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mLoadingTxt = (TextView) findViewById(ViewIds.LOADING_TEXT);
		mNoDataTxt = (TextView) findViewById(ViewIds.NO_DATA_TEXT);
	}
	
	/**
	 * This also replaces the whole view's background with imgIds; 0 removes it.
	 */
	private void setLoadingHint(int strIds, int imgIds) {
		setBackgroundResource(imgIds);
		mLoadingTxt.setVisibility(VISIBLE);
		mNoDataTxt.setVisibility(GONE);
		mLoadingTxt.setText(strIds);
	}
	public void setLoadingDefaultHint(int imgIds) {
		setLoadingHint(LabelStringIds.LOADING_HINT, imgIds);
	}
	
	/**
	 * The background set by an earlier loading hint is left in place. Both setters need the view
	 * inflated from XML, because the text fields are assigned only in onFinishInflate.
	 */
	public void setNoDataHint(int strIds) {
		mLoadingTxt.setVisibility(GONE);
		mNoDataTxt.setVisibility(VISIBLE);
		mNoDataTxt.setText(strIds);
	}
	
}
