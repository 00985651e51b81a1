/*
 * Selectable friend row used in payment that implements Checkable by forwarding every check call
 * to its inner radio button, so code that checks rows through Checkable drives the button.
 * Portrait, name and mood views are exposed for binding after inflation.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.text.method.SingleLineTransformationMethod;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nd.commplatform.resource.ViewIds;

public class NdPayFriendListItem extends LinearLayout implements Checkable {
	
	public ImageView mViewPortrait;
	
	public TextView mViewName;
	
	public TextView mViewMood;
	
	private RadioButton mViewRadioButton;
	
    public NdPayFriendListItem(Context context) {
    	super(context);
    }
    
    public NdPayFriendListItem(Context context, AttributeSet attrs) {
    	super(context, attrs);
    }
    
    @Override
	public boolean isChecked() {
		// Reads the radio button directly and keeps no separate checked field, so the row's state
		// is always whatever the button shows.
		return mViewRadioButton.isChecked();
	}
    
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mViewRadioButton = (RadioButton) findViewById(ViewIds.RADIO_BUTTON);
		// Each inflated row starts unchecked, whatever the layout's default.
		mViewRadioButton.setChecked(false);
		mViewPortrait = (ImageView )findViewById(ViewIds.PORTRAIT);
		mViewName = (TextView) findViewById(ViewIds.NAME_TEXT);
		mViewMood = (TextView) findViewById(ViewIds.MOOD);
		// Mood text is shown on one line, with newlines displayed as spaces.
		mViewMood.setTransformationMethod(SingleLineTransformationMethod.getInstance());
	}
	
	@Override
	public void setChecked(boolean checked) {
		mViewRadioButton.setChecked(checked);
	}

	@Override
	public void toggle() {
		mViewRadioButton.toggle();
	}

}
