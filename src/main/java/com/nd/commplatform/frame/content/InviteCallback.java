/*
 * Finishes a single friend invite. On code 0 it toasts success and marks the owner's user item as
 * selected; otherwise it shows the error for the code. Either way it then re-enables the clicked
 * view and clears the owner's loading state.
 */
package com.nd.commplatform.frame.content;

import android.view.View;
import android.widget.Toast;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;

final class InviteCallback extends NdCallbackListener {
	/** View */
	private final View view;
	
	InviteCallback(InviteClickListener owner, View view) {
		this.owner = owner;
		this.view = view;
	}
	
	@Override
	public final void callback(int code, Object object) {
		if (code == 0) {
			Toast.makeText(owner.owner.getContext(), LabelStringIds.operationSuccess, Toast.LENGTH_LONG).show();
			owner.owner.userInfo.setSelected(true);
		} else {
			ErrorHandler.showError(owner.owner.getContext(), code);
		}
		view.setEnabled(true);
		owner.owner.notifyLoadStatus(false);
	}

	/** Outer instance */
	final InviteClickListener owner;
}
