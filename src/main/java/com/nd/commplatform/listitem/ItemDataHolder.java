/*
 * Adds null-guarded accessors to DataWrapper: each one checks isNull before calling the subclass's
 * abstract readText or computeHasValue.
 */
package com.nd.commplatform.listitem;

public abstract class ItemDataHolder extends DataWrapper {
	public final boolean hasValue() {
		return !isNull() && computeHasValue();
	}

	public final String getSafeText() {
		return  isNull() ? null : readText();
	}

	public abstract String readText();

	public abstract boolean computeHasValue();
}
