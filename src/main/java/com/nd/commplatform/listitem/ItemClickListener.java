/*
 * Receives the data object of a list row that the user clicked.
 */
package com.nd.commplatform.listitem;

public interface ItemClickListener {
	public void onItemClicked(Object data);
}
