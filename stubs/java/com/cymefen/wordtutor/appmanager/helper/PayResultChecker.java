package com.cymefen.wordtutor.appmanager.helper;

/**
 * Stand-in for the appmanager pay plug-in's result signature check (1 = signature failed).
 * The stand-in plug-in signs no result, so there is no signature that can fail: 0.
 */
public final class PayResultChecker {

	private final String result;

	public PayResultChecker(String result) {
		this.result = result;
	}

	public int checkResult() {
		return 0;
	}
}
