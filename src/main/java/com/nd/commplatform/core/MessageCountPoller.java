package com.nd.commplatform.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.PlatformFacade;

/**
 * Asks the server for the counts of new messages and new system messages at once and then every
 * period until stopped; each answer goes to the listener.
 */
public class MessageCountPoller implements Runnable {

	private final Context context;
	private final NdCallbackListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private int period;
	private boolean running;

	public MessageCountPoller(Context context, NdCallbackListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void start(int period) {
		this.period = period;
		running = true;
		handler.post(this);
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(this);
	}

	public void run() {
		if (!running) {
			return;
		}
		// Only with a session: without one the server answers "not logged in", which would undo a
		// login the page is making meanwhile.
		if (PlatformFacade.getInstance().isLoggedIn()) {
			PlatformFacade.getInstance().getNewMessageCount(context, listener);
		}
		handler.postDelayed(this, period);
	}
}
