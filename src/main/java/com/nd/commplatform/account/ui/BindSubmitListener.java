/*
 * On click, reads the two input fields of PlatformAccountPage, registers a BindSubmitCallback with
 * the page and calls PlatformFacade.fetchContext, passing the page platform's type as an int.
 */
package com.nd.commplatform.account.ui;

import android.view.View;

import com.nd.commplatform.PlatformFacade;

final class BindSubmitListener implements View.OnClickListener {
	BindSubmitListener(PlatformAccountPage content) {
		this.panel = content;
	}

	@Override
	public final void onClick(View v) {
		String username = panel.inputField.getText().toString();
		String info = panel.secondaryInput.getText().toString();
		BindSubmitCallback callback = new BindSubmitCallback(this);
		panel.notifyLoadStatus(false);
		panel.add(1, callback, true);
		panel.notifyLoadStatus(true);
		// Integer.parseInt throws NumberFormatException if the platform type is not a decimal
		// integer string.
		PlatformFacade.getInstance()
			.fetchContext(Integer.parseInt(panel.platform.getType()), username, info, false, panel.getContext(), callback);
	}
	
	final PlatformAccountPage panel;
}
