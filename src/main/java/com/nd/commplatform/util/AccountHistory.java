package com.nd.commplatform.util;

import com.nd.commplatform.PayStatistics;

import java.util.List;

/**
 * The account names saved on this device, as the account list request delivered them.
 */
public class AccountHistory {

	public static List<String> userNames;

	/** Pre-records the result of a login (type 1) reported when the frame closes. */
	public static void recordLogin(int type, int code) {
		PayStatistics.record(type, code);
	}
}
