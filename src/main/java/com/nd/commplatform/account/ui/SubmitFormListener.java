/*
 * Checks the account and password fields of PlatformShareContent, then sends a pair request for
 * the content's platform type, and SubmitFormCallback receives the result.
 */
package com.nd.commplatform.account.ui;

import android.view.View;
import android.widget.Toast;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.LabelStringIds;

final class SubmitFormListener implements View.OnClickListener {
	SubmitFormListener(PlatformShareContent content) {
		this.mContent = content;
	}

	@Override
	public final void onClick(View v) {
		String name =  mContent.contentEdit.getText().toString();
		String password = mContent.titleEdit.getText().toString();

		// Whitespace-only input counts as empty, and the account is checked first, so with both
		// fields blank only the account toast appears.
		if (name == null || name.trim().equals("".trim())) {
			Toast.makeText(mContent.getContext(), LabelStringIds.account_empty_tip, Toast.LENGTH_LONG).show();
			return;
		}
		
		if (password == null || password.trim().equals("".trim())) {
			Toast.makeText(mContent.getContext(), LabelStringIds.password_empty_tip, Toast.LENGTH_LONG).show();
			return;
		}

		SubmitFormCallback callback = new SubmitFormCallback(this, name);
		// This uses the single-argument add, and no loading status is set before the request.
		this.mContent.add(callback);
		PlatformFacade.getInstance()
			.sendPairRequest(mContent.platform.getType(), name, password,
				mContent.getContext(), callback);
	}
	
	final PlatformShareContent mContent;
}
