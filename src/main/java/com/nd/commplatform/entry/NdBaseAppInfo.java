/*
 * Holds an app's int id, its display name and its icon checksum string. An unset id stays 0 and
 * unset strings stay null.
 */
package com.nd.commplatform.entry;

/**
 * An app's id, name and icon checksum.
 */
public class NdBaseAppInfo {

	private int appId;
	private String appName;
	private String checkSum;

	public int getAppId() {
		return appId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getCheckSum() {
		return checkSum;
	}

	public void setCheckSum(String checkSum) {
		this.checkSum = checkSum;
	}
}
