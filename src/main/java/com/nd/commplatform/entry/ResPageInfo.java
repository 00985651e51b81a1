package com.nd.commplatform.entry;

/**
 * An app resource page: its description, its address and its date.
 */
public class ResPageInfo {

	private String appInfo;
	private String appUrl;
	private String dateTime;

	public String getAppInfo() {
		return appInfo;
	}

	public void setAppInfo(String appInfo) {
		this.appInfo = appInfo;
	}

	public String getAppUrl() {
		return appUrl;
	}

	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}
}
