/*
 * Adapts a SysMsgModel held in mWrapperData to the item-data accessors the list rows read: send
 * time, text, app name and id, and the app icon checksum, which can also be written back.
 */
package com.nd.commplatform.message.usermsg;

import com.nd.commplatform.listitem.ItemDataHolder;
import com.nd.commplatform.message.sysmsg.SysMsgModel;

final class MessageItemData extends ItemDataHolder {

	final MessageListPage owner;
	
	MessageItemData(MessageListPage owner) {
		this.owner = owner;
	}

	@Override
	public final String readText() {
		SysMsgModel msgModel = (SysMsgModel)mWrapperData;
		return msgModel.getSendTime();
	}

	@Override
	public final boolean computeHasValue() {
		// True exactly when the message's status flag is false.
		return !((SysMsgModel)mWrapperData).isStatus();
	}

	@Override
	public final String getChecksum() {
		return ((SysMsgModel)mWrapperData).getAppCheckSum();
	}

	@Override
	public final String getContent() {
		return ((SysMsgModel)mWrapperData).getDisplayText();
	}

	@Override
	public final String getName() {
		return ((SysMsgModel)mWrapperData).getAppName2();
	}

	@Override
	public final String getUin() {
		return ((SysMsgModel)mWrapperData).getAppId2();
	}

	@Override
	public final void setChecksum(String checkSum) {
		((SysMsgModel)mWrapperData)
				.setAppCheckSum(checkSum);
	}
}
