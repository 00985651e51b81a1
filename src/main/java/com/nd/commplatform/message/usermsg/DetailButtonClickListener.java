package com.nd.commplatform.message.usermsg;

import android.view.View;

import com.nd.commplatform.message.sysmsg.MsgTagItem;

final class DetailButtonClickListener implements View.OnClickListener {
	final MessageDetailPage page;
	
	DetailButtonClickListener(MessageDetailPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		// Relies on buildButtons tagging each button with a MsgTagItem; any other tag fails the cast.
		MsgTagItem item = (MsgTagItem)v.getTag();
		item.onAction(page);
	}
}
