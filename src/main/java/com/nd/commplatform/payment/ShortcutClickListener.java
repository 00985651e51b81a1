/*
 * Sends clicks on the two buttons of the owning OptionPairContent to fixed FrameNavigator
 * destinations. Buttons are matched by view reference, so any other view does nothing.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.frame.FrameNavigator;

final class ShortcutClickListener implements View.OnClickListener {
	final OptionPairContent owner;

	ShortcutClickListener(OptionPairContent owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		if (view == this.owner.firstButton) {
			FrameNavigator.navigateTo(1112, null);
		} else if (view == this.owner.secondButton) {
			FrameNavigator.navigateTo(1107, null);
		}
	}
}
