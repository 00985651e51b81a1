package com.nd.commplatform.message.usermsg;

import android.view.View;

import com.nd.commplatform.message.sysmsg.TagItem;

final class DetailButtonClickListener implements View.OnClickListener {
	final MessageDetailPage page;
	
	DetailButtonClickListener(MessageDetailPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		// Relies on buildButtons tagging each button with a TagItem; any other tag fails the cast.
		TagItem item = (TagItem)v.getTag();
		item.onClick(page);
	}
}
