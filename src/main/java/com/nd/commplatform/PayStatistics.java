package com.nd.commplatform;

import java.util.HashMap;

/**
 * The result each platform process (1 login, 2 pay, 3 register) will report when the platform
 * frame closes. A result is recorded in advance (e.g. "cancelled") and replaced as the process
 * goes on; FrameController hands the pending results to the app's listeners.
 */
public class PayStatistics {

	public static HashMap pending;

	public static void record(int type, int code) {
		if (pending == null) {
			pending = new HashMap();
		}
		pending.put(Integer.valueOf(type), Integer.valueOf(code));
	}

	public static void recordResult(int type, int code) {
		record(type, code);
	}

	public static boolean hasPending(int type) {
		return pending != null && pending.containsKey(Integer.valueOf(type));
	}

	public static int getPending(int type) {
		return ((Integer) pending.get(Integer.valueOf(type))).intValue();
	}

	public static void clearPending() {
		if (pending != null) {
			pending.clear();
		}
	}
}
