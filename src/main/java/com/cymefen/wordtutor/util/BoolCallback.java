package com.cymefen.wordtutor.util;

/**
 * The Interface BoolCallback.
 */
public interface BoolCallback {

	/**
	 * On result.
	 * 
	 * @param result
	 *            the result
	 */
	void onResult(boolean result);

}
