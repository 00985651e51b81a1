/*
 * Confirm-button handler for OrderConfirmFrame's password dialog. It checks the typed pay password
 * with CheckPayPasswordAct, and through InputResultCallback the order is placed only when that
 * check succeeds.
 */
package com.nd.commplatform.pay.ui;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.request2.CheckPayPasswordAct;

final class InputConfirmListener implements DialogInterface.OnClickListener {
	final OrderConfirmFrame	owner;

	private final EditText	input;

	InputConfirmListener(OrderConfirmFrame owner, EditText input) {
		this.owner = owner;
		this.input = input;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String editResult = input.getText().toString();
		// An empty entry only shows a toast, and no check request is sent.
		if (editResult == null || editResult.length() == 0) {
			Toast.makeText(owner.getContext(), owner.getContext().getString(LabelStringIds.passwordEmpty), Toast.LENGTH_SHORT).show();
		} else {
			InputResultCallback listener = new InputResultCallback(this);
			owner.notifyLoadStatus(false);
			// The callback is held under key 1 and the loading state is turned on before the
			// request starts, because InputResultCallback turns it off when the reply arrives.
			owner.add(1, listener, true);
			owner.notifyLoadStatus(true);
			CheckPayPasswordAct CheckPwd = new CheckPayPasswordAct();
			CheckPwd.checkPayPassword(editResult, owner.getContext(), listener);

			dialog.cancel();
		}
	}
}
