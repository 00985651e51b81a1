/*
 * Message list row that shows an app icon. loadIcon puts the default icon in the header, then
 * requests the app image and lets IconCallback swap it in when a bitmap arrives.
 */
package com.nd.commplatform.message.usermsg;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.listitem.ItemDataHolder;
import com.nd.commplatform.listitem.MessageListHolder;
import com.nd.commplatform.res.DrawableRes;
import com.nd.commplatform.widget.NdMessageListItem;

 final class MessageItemHolder extends MessageListHolder {
	 final MessageListPage owner;

	 MessageItemHolder(MessageListPage owner, NdMessageListItem item,
			ItemDataHolder data) {
		super(item, data);
		this.owner = owner;
	}

	@Override
	protected final void loadIcon(String appId, String checkSum) {
		// Resetting first keeps a reused row from showing an old icon. With a null appId the
		// default icon stays, and a null checksum is sent as an empty string.
		resetHeader();
		
		if(appId != null) {
			if(checkSum == null) {
				checkSum = "";
			}
			
			PlatformFacade pf = PlatformFacade.getInstance();
			iconCallback = new IconCallback(this);
			pf.loadAppImage(appId, checkSum, 1, item.getContext(),
					iconCallback);
		}
	}

	@Override
	protected final void resetHeader() {
		item.mHeader.setImageResource(DrawableRes.defaultAppIcon);
	}
}
