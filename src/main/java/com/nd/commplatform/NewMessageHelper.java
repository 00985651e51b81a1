package com.nd.commplatform;

import android.content.Context;

import com.nd.commplatform.core.MessageCountPoller;

/**
 * Keeps the panel's unread badge current: while the panel is open the new message counts are
 * polled, and each answer goes to the panel.
 */
public class NewMessageHelper extends NdCallbackListener {

	/**
	 * Told the counts of new system messages and new user messages.
	 */
	public interface PanelEventListener {
		void onUpdateNewMessge(int newSysMsg, int newMsg);
	}

	private static final int PERIOD = 60000;

	private MessageCountPoller poller;
	private PanelEventListener panel;

	public void start(Context context, PanelEventListener panel) {
		this.panel = panel;
		poller = new MessageCountPoller(context, this);
		poller.start(PERIOD);
	}

	public void stop() {
		if (poller != null) {
			poller.stop();
			poller = null;
		}
		panel = null;
	}

	/**
	 * The answer holds {new messages, new system messages}; failed polls leave the badge as it is.
	 */
	@Override
	public void callback(int code, Object data) {
		if (code == 0 && data != null && panel != null) {
			int[] counts = (int[]) data;
			panel.onUpdateNewMessge(counts[1], counts[0]);
		}
	}
}
