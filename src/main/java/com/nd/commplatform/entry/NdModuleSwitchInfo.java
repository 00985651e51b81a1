package com.nd.commplatform.entry;

/**
 * Whether one platform module is switched on for this app.
 */
public class NdModuleSwitchInfo {

	private int moudleId;
	private boolean enable;

	public int getMoudleId() {
		return moudleId;
	}

	public void setMoudleId(int moudleId) {
		this.moudleId = moudleId;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}
}
