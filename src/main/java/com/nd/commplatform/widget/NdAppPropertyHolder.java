/*
 * Binds one NdAppPropertyItem row to a property whose icon, label and click action come from the
 * overridable getImageId, getLabelId and switchDetail. init must be called before enable,
 * otherwise enable does nothing. enable(true) shows the normal icon and the arrow and makes the
 * row clickable. enable(false) shows a grayed icon, hides the arrow and removes the click handler.
 */
package com.nd.commplatform.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.nd.commplatform.GrayDrawableHelper;

public class NdAppPropertyHolder implements View.OnClickListener {
	private NdAppPropertyItem mControl;
	protected String mUin;

	public void init(NdAppPropertyItem view) {
		mControl = view;
	}

	public void enable(boolean enabled) {
		if (mControl != null) {
			if (enabled) {
				mControl.mPropertyImage.setImageDrawable(mControl
						.getResources().getDrawable(getImageId()));
				mControl.mPropertyLable.setText(getLabelId());
				mControl.mPropertySwitch.setVisibility(View.VISIBLE);
				mControl.setOnClickListener(this);
			} else {
				Drawable image = mControl.getResources().getDrawable(
						getImageId());
				image = GrayDrawableHelper.toGray(image);
				mControl.mPropertyImage.setImageDrawable(image);
				mControl.mPropertyLable.setText(getLabelId());
				// INVISIBLE keeps the arrow's space in the layout, so the label does not shift
				// between the two states.
				mControl.mPropertySwitch.setVisibility(View.INVISIBLE);
				mControl.setOnClickListener(null);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switchDetail();
	}

	/**
	 * The base returns 0, which is not a valid resource id, so subclasses override this and
	 * getLabelId before enable is used.
	 */
	protected int getImageId() {
		return 0;
	}

	protected int getLabelId() {
		return 0;
	}

	protected void switchDetail() {

	}

	public void setHostUin(String hostUin) {
		mUin = hostUin;
	}
}
