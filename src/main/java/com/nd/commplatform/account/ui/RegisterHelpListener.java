/*
 * Shows content 1007 through FrameNavigator on any click, the same target that LoginHelpListener
 * opens.
 */
package com.nd.commplatform.account.ui;

import android.view.View;

import com.nd.commplatform.frame.FrameNavigator;

final class RegisterHelpListener implements View.OnClickListener {
	RegisterHelpListener(QuickRegisterPage panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View v) {
		FrameNavigator.showContent(1007, null);
	}
	
	final QuickRegisterPage panel;
}
