/*
 * Shows one chat record in an NdMessageRecordListItem. Only one of the send and receive views is
 * visible at a time: each show method reveals its own side, hides the other and sets the text.
 */
package com.nd.commplatform.listitem;

import android.view.View;

import com.nd.commplatform.widget.NdMessageRecordListItem;

public class MessageRecordHolder extends ItemHolder {
	private NdMessageRecordListItem recordItem;

	public MessageRecordHolder(NdMessageRecordListItem item) {
		recordItem = item;
	}

	public void setTime(String time) {
		recordItem.setTime(time);
	}

	public void showSendMessage(String text) {
		recordItem.mSend.setVisibility(View.VISIBLE);
		recordItem.mReceive.setVisibility(View.GONE);
		recordItem.setSendContent(text);
	}

	public void showReceiveMessage(String text) {
		recordItem.mSend.setVisibility(View.GONE);
		recordItem.mReceive.setVisibility(View.VISIBLE);
		recordItem.setReceiveContent(text);
	}
}
