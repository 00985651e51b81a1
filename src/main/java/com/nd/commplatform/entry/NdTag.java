package com.nd.commplatform.entry;

import java.util.List;

/**
 * One piece of a message text. Plain text is a tag with command id 0 that is no action; an action
 * tag carries a command id (1 profile, 2 user, 4 action, 101-103 requests) and its params.
 */
public class NdTag {

	private int cmdId;
	private List<String> params;
	private String displayText;
	private boolean action;

	NdTag(int cmdId, List<String> params, String displayText, boolean action) {
		this.cmdId = cmdId;
		this.params = params;
		this.displayText = displayText;
		this.action = action;
	}

	public int getCmdId() {
		return cmdId;
	}

	public List<String> getParams() {
		return params;
	}

	public String getDisplayText() {
		return displayText;
	}

	public boolean isAction() {
		return action;
	}
}
