/*
 * Routes photo edit clicks. The photo frame opens the action dialog, the shoot and pick buttons
 * each post a runnable that runs 50 ms later, and remove hides the frame and drops the photo.
 */
package com.nd.commplatform.frame.content;

import android.view.View;

import com.nd.commplatform.res.ViewIds;

final class ToolbarClickListener implements View.OnClickListener {
	ToolbarClickListener(PhotoInfoEditContent owner) {
		this.owner = owner;
	}

	/** Package-visible constructor; the extra argument is unused */
	ToolbarClickListener(PhotoInfoEditContent owner, byte unused) {
		this(owner);
	}
	
	@Override
	public final void onClick(View v) {
		// This check does not exclude the id checks below, which run for every click.
		if (v == owner.photoFrame) {
			owner.showPhotoDialog();
		}
		int id = v.getId();
		if ( id == ViewIds.shootButton) {
			owner.postDelayed(new OpenPanelRunnable(this), 50L);
		} else if ( id == ViewIds.pickButton) {
			owner.postDelayed(new ClosePanelRunnable(this), 50L);
		} else if ( id == ViewIds.removeButton) {
			owner.photoFrame.setVisibility(View.GONE);
			owner.photo = null;
		}
	}

	/** Outer instance */
	final PhotoInfoEditContent owner;
}
