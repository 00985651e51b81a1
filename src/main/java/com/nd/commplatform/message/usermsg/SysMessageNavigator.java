package com.nd.commplatform.message.usermsg;

import com.nd.commplatform.message.sysmsg.SysMsgModel;

/**
 * Opens a system message: one with action tags on the detail page with its buttons, any other as
 * plain text.
 */
final class SysMessageNavigator {

	static void open(SysMsgModel message) {
		if (message.hasTags()) {
			MessageDetailPage.openDetail(message);
		} else {
			SysMessageContent.openSysMessage(message);
		}
	}
}
