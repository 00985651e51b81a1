/*
 * Adds a name, a content text and a title setter to the entry base, for holders that load header
 * images.
 */
package com.nd.commplatform.uap;

public abstract class ActivityNamedEntry extends ActivityEntryBase {

	public ActivityNamedEntry( Object data ) {
		super(data);
	}

	protected abstract void setTitle(String title);
	
	protected abstract String getName();
	
	protected abstract String getContentText();
	
}
