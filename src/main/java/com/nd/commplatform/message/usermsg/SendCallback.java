/*
 * Handles the reply to a remark send: code 0 shows the success toast and navigates back with no
 * params, and any other code is passed to ErrorHandler with the page's context.
 */
package com.nd.commplatform.message.usermsg;

import android.widget.Toast;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.frame.FrameNavigator;

 final class SendCallback extends NdCallbackListener {
	 final SendClickListener sender;

	 SendCallback(SendClickListener sender) {
		this.sender = sender;
	 }
	
	@Override
	public final void callback(int code, Object arg1) {
		if(code == 0) {
			Toast.makeText(sender.page.getContext(),
					LabelStringIds.sendSuccessTip,
					Toast.LENGTH_LONG).show();
			FrameNavigator.goBack(null);
		} else {
			ErrorHandler.showError(sender.page.getContext(), code);
		}
	}

}
