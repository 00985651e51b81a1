/*
 * Carries a target content code, two int arguments that default to -1 and a name-keyed map of
 * extra values; FrameNavigator caches it by code for the screen being opened.
 */
package com.nd.commplatform.frame;

import java.util.HashMap;

public class ContentParams {
	protected int code;
	protected int arg1;
	protected int arg2;

	protected HashMap values;
	
	public ContentParams(int code) {
		this(code, -1, -1);
	}
	
	public ContentParams(int code, int arg1, int arg2) {
		this.code = code;
		this.arg1 = arg1;
		this.arg2 = arg2;
		values = new HashMap();
	}

	public int getArg2() {
		return arg2;
	}

	public Object removeValue(String name) {
		return values.remove(name);
	}

	public Object putValue(String name, Object value) {
		values.remove(name);
		// The key was removed on the line above, so this put always returns null rather than the
		// replaced value.
		return values.put(name, value);
	}

	public Object getValue(String name) {
		return values.get(name);
	}

	public void releaseValues() {
		// Afterwards every value method throws NullPointerException;
		// FrameNavigator.removeCachedParams calls this just before dropping the params.
		values = null;
	}
	
	public void clearValues() {
		values.clear();
	}

	public int getArg1() {
		return arg1;
	}

	public int getCode() {
		return code;
	}
}
