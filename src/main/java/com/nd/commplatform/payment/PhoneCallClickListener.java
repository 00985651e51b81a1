/*
 * Asks for confirmation before calling the service phone number shown in the owner's view. The
 * number is read at click time and handed to the confirm listener.
 */
package com.nd.commplatform.payment;

import android.app.AlertDialog;
import android.view.View;

import com.nd.commplatform.res.Res.LabelStringIds;

final class PhoneCallClickListener implements View.OnClickListener {

	final ServiceCenterContent owner;

	PhoneCallClickListener(ServiceCenterContent owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// 提示是否呼叫服务中心
		String serPhone = owner.servicePhoneView.getText().toString();
		// A blank or whitespace-only number shows no dialog at all.
		if (serPhone != null && !serPhone.trim().equals("".trim())) {
			AlertDialog.Builder adb = new AlertDialog.Builder(owner.getContext());
			adb.setTitle(LabelStringIds.phoneCallTitle);
			adb.setMessage(LabelStringIds.phoneCallMessage);
			adb.setPositiveButton(LabelStringIds.callLabel, new PhoneCallConfirmListener(this, serPhone));
			adb.setNegativeButton(LabelStringIds.cancelLabel, new PhoneCallCancelListener(this));
			adb.show();
		}

	}

}
