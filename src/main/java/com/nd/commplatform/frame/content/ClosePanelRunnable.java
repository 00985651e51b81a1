/*
 * Calls capturePhoto on the toolbar listener's page; ToolbarClickListener posts it 50 ms after a
 * pick button click.
 */
package com.nd.commplatform.frame.content;

final class ClosePanelRunnable implements Runnable {
	ClosePanelRunnable(ToolbarClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.owner.capturePhoto();
	}
	
	/** Outer instance */
	final ToolbarClickListener owner;
}
