/*
 * Calls pickPhoto on the toolbar listener's page; ToolbarClickListener posts it 50 ms after a
 * shoot button click.
 */
package com.nd.commplatform.frame.content;

final class OpenPanelRunnable implements Runnable {
	OpenPanelRunnable(ToolbarClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.owner.pickPhoto();
	}
	
	/** Outer instance */
	final ToolbarClickListener owner;
}
