/*
 * Sends the remark typed on a RemarkPage to that page's uin. With no uin it shows a tip.
 * Otherwise, if isContentValid accepts the text, it registers a SendCallback with the page at
 * position 0 and submits the message.
 */
package com.nd.commplatform.message.usermsg;

import android.view.View;
import android.widget.Toast;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.entry.NdMsgContent;

 final class SendClickListener implements View.OnClickListener {
	 final RemarkPage page;

	 SendClickListener(RemarkPage page) {
		this.page = page;
	 }
	 
	@Override
	public final void onClick(View v) {
		String remark = page.remarkInput.getText().toString();
		if (page.uin == null) {
			Toast.makeText(page.getContext(), LabelStringIds.noReceiverTip, Toast.LENGTH_LONG).show();
		} else if (PlatformMapBuilder.isContentValid(page.getContext(), remark)) {
			SendCallback callback = new SendCallback(this);
			page.add(0, callback);
			
			NdMsgContent msgContent = new NdMsgContent();
			msgContent.setContent(remark);
			
			PlatformFacade.getInstance().sendMessage(page.uin, msgContent,page.getContext(), callback);
		}
	}
}
