/*
 * Confirm-button handler for PayForAnotherOrderView's password dialog. A non-blank password is
 * checked by CheckPayPasswordAct, and VerifyCallback submits the order on success.
 */
package com.nd.commplatform.pay.ui;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.request2.CheckPayPasswordAct;

final class VerifyInputListener implements DialogInterface.OnClickListener {
	final PayForAnotherOrderView	owner;
	private final EditText			input;

	VerifyInputListener(PayForAnotherOrderView owner, EditText input) {
		this.owner = owner;
		this.input = input;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String editResult = input.getText().toString();
		// The entry is trimmed, so a whitespace-only password such as "   " also counts as empty;
		// InputConfirmListener rejects only a zero length.
		if (editResult == null || editResult.trim().equals("".trim())) {
			Toast.makeText(owner.getContext(), owner.getContext().getString(LabelStringIds.payPasswordEmpty), Toast.LENGTH_SHORT).show();
		} else {
			VerifyCallback listener = new VerifyCallback(this);
			owner.notifyLoadStatus(false);
			// The callback is held under key 1 and the loading state is turned on before the
			// request, because VerifyCallback turns it off.
			owner.add(1, listener, true);
			owner.notifyLoadStatus(true);
			CheckPayPasswordAct CheckPwd = new CheckPayPasswordAct();
			CheckPwd.checkPayPassword(editResult, owner.getContext(), listener);

			dialog.cancel();
		}
	}

}
