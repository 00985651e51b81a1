/*
 * Holds what is known about a newer app version: the version string, download URL, update type,
 * app name, change log and an int size. All values are stored as given, with no checks. An unset
 * type or size stays 0, which matches neither documented update type.
 */
package com.nd.commplatform.entry;

/**
 * A newer version of the app: 1 = optional update, 2 = forced update.
 */
public class NdNewAppVersionInfo {

	private String newVersion;
	/**
	 * The address the new version is fetched from, stored without validation.
	 */
	private String newVersionUrl;
	private int updateType;
	private String appName;
	private String updateLog;
	private int softSize;

	public String getNewVersion() {
		return newVersion;
	}

	public void setNewVersion(String newVersion) {
		this.newVersion = newVersion;
	}

	public String getNewVersionUrl() {
		return newVersionUrl;
	}

	public void setNewVersionUrl(String newVersionUrl) {
		this.newVersionUrl = newVersionUrl;
	}

	public int getUpdateType() {
		return updateType;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getUpdateLog() {
		return updateLog;
	}

	public void setUpdateLog(String updateLog) {
		this.updateLog = updateLog;
	}

	public int getSoftSize() {
		return softSize;
	}

	public void setSoftSize(int softSize) {
		this.softSize = softSize;
	}
}
