/*
 * Routes clicks on the six menu items of ProfileMenuContent by view identity. Five open a frame
 * through FrameNavigator.navigateTo with a fixed id. The sixth logs out and pops the current
 * content.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.frame.FrameNavigator;

final class MenuClickListener implements View.OnClickListener {
	final ProfileMenuContent owner;

	MenuClickListener(ProfileMenuContent owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		// Comparison is by reference, so only the exact view objects held by the owner match; any
		// other view is ignored.
		if (view == this.owner.menuItemOne) {
			FrameNavigator.navigateTo(1108, null);
		} else if (view == this.owner.menuItemTwo) {
			FrameNavigator.navigateTo(1102, null);
		} else if (view == this.owner.menuItemThree) {
			FrameNavigator.navigateTo(1110, null);
		} else if (view == this.owner.menuItemFour) {
			FrameNavigator.navigateTo(1114, null);
		} else if (view == this.owner.menuItemFive) {
			FrameNavigator.navigateTo(1113, null);
		} else if (view == this.owner.menuItemSix) {
			// Logout is requested first, and popContent runs after that call returns.
			NdCommplatform.getInstance().ndLogout(1, this.owner.getContext());
			FrameNavigator.popContent();
		}
	}
}
