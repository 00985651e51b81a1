/*
 * Click listener that shows content 1002 through FrameNavigator, whichever view was clicked.
 */
package com.nd.commplatform.account.ui;

import android.view.View;

import com.nd.commplatform.frame.FrameNavigator;

final class NavigateListener implements View.OnClickListener {
	NavigateListener(HelpMenuPage panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View v) {
		FrameNavigator.showContent(1002, null);
	}
	
	final HelpMenuPage panel;
}
