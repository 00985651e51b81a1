/*
 * Click listener with an empty onClick, built from a HelpMenuPage.
 */
package com.nd.commplatform.account.ui;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
	NoOpClickListener(HelpMenuPage panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View v) {
		
	}
	
	final HelpMenuPage panel;
}
