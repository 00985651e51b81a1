/*
 * Handles the reply to a bind request sent by BindClickListener. On success it adds the bound
 * account to the owning BindPlatformContent's bindedPlatforms list and shows a result dialog. On
 * failure it shows the error for the code.
 */
package com.nd.commplatform.payment;

import android.app.AlertDialog;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.ThirdAccountTypeInfo;

final class BindCallback extends NdCallbackListener {
	final BindClickListener owner;

	BindCallback(BindClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void callback(int ndErrorCode, Object object) {
		// Load status is cleared before branching, so the indicator stops on both success and
		// error.
		this.owner.owner.notifyLoadStatus(false);
		if (ndErrorCode == 0) {
			ThirdAccountTypeInfo account = new ThirdAccountTypeInfo();
			// The platform type string must parse as an int; otherwise parseInt throws
			// NumberFormatException before the account is added.
			account.setAccountType(Integer.parseInt(this.owner.owner.platform.getType()));
			// The name is read from the input field at reply time, so it is whatever the field
			// holds then.
			account.setAccountName(this.owner.owner.input.getText().toString());
			this.owner.owner.bindedPlatforms.add(account);

			String message = this.owner.owner.getContext().getString(LabelStringIds.BIND_SUCCESS_MESSAGE,
				this.owner.owner.platform.getName(), this.owner.owner.input.getText().toString(), PlatformFacade.getInstance().getSessionId());
			AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.owner.getContext());
			builder.setMessage(message);
			// OK only cancels the dialog. Cancelling fires the OnCancelListener set next, so both
			// OK and back end in FrameNavigator.goBack.
			builder.setPositiveButton(LabelStringIds.BUTTON_OK, new BindResultOkListener(this));
			builder.setOnCancelListener(new BindResultCancelListener(this));
			builder.show();
		} else {
			ErrorHandler.showErrorCode(this.owner.owner.getContext(), ndErrorCode);
		}
	}
}
