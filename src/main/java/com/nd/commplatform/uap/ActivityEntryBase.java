/*
 * Holds an untyped data object that subclasses cast to supply a description and a time.
 */
package com.nd.commplatform.uap;

public abstract class ActivityEntryBase {

	protected Object data;
	
	public ActivityEntryBase( Object data ) {
		this.data = data;
	}
	
	protected abstract String getDescription();
	
	protected abstract String getTime();
	
}
