/*
 * Pairs a content id with its built screen and a state bit set that FrameController tests with
 * masks 1 and 2.
 */
package com.nd.commplatform.frame;

import com.nd.commplatform.widget.NdFrameInnerContent;

final class ContentEntry {
	protected int id;
	protected NdFrameInnerContent content;
	protected int state;

	public ContentEntry(int contentValue, NdFrameInnerContent content) {
		this.id = contentValue;
		this.content = content;
		// Bit 1 makes FrameController.showContent push a fresh copy instead of reusing this entry
		// when its id is requested again.
		this.state = 1; 
	}

	public final int getId() {
		return id;
	}

	public final NdFrameInnerContent getContent() {
		return content;
	}
	
	public final int getState() {
		return state;
	}
}
