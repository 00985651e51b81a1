/*
 * Writes the checkbox state to QuickRegisterPage.mRightBtnEnable before calling
 * notifyTitleBarStatus, so the title bar reads the updated flag.
 */
package com.nd.commplatform.account.ui;

import android.widget.CompoundButton;

final class RegisterCheckListener implements CompoundButton.OnCheckedChangeListener {
	RegisterCheckListener(QuickRegisterPage panel) {
		this.panel = panel;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		panel.mRightBtnEnable = isChecked;
		panel.notifyTitleBarStatus();
	}
	
	final QuickRegisterPage panel;
}
