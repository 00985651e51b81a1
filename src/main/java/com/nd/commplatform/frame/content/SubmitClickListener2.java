/*
 * Submits the edited nickname and signature, and requires both to be non-blank before calling
 * fetchContext; only failures are reported, through SubmitCallback.
 */
package com.nd.commplatform.frame.content;

import android.view.View;
import android.widget.Toast;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.LabelStringIds;

final class SubmitClickListener2 implements View.OnClickListener {
	SubmitClickListener2(InfoEditPage owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		String name = owner.nameInput.getText().toString();
		String desc = owner.signInput.getText().toString();
		// The name is checked first, so when both are blank only the name hint shows;
		// whitespace-only text counts as blank.
		if (name == null || name.trim().equals("".trim())) {
			Toast.makeText(owner.getContext(), LabelStringIds.emptyNameHint, 
					Toast.LENGTH_LONG).show();
			return;
		}
		if (desc == null || desc.trim().equals("".trim())) {
			Toast.makeText(owner.getContext(), LabelStringIds.emptySignHint, 
					Toast.LENGTH_LONG).show();
			return;
		}
		
		// The view stays enabled and no loading state is shown while this request runs.
		NdCallbackListener callbackListener = new SubmitCallback(this);
		owner.add(callbackListener);
		PlatformFacade.getInstance().fetchContext(1, name, desc, false, owner.getContext(), callbackListener);
	}
	
	/** Outer instance */
	final InfoEditPage owner;
}
