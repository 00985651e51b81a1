/*
 * Mutable record for one achievement of an app. Progress values, checksum and update time are all
 * stored as Strings, so callers parse them; no setter validates or converts its input.
 */
package com.nd.commplatform.entry;

public class NdAppAchieveInfo {
	private String achievementId;
	private String achievementName;
	private String checkSum;
	/**
	 * Held as text like currentValue; nothing here compares the two.
	 */
	private String completValue;
	private String currentValue;
	private String description;
	private String displayText;
	/**
	 * Written through setIsUnlock and read through isUnlock; false until set.
	 */
	private boolean isUnlock;
	/**
	 * Read and written only through getUpdateTime and setUpdateTime, as an unparsed string.
	 */
	private String UpdateTime;
	
	public String getAchievementId() {
		return achievementId;
	}
	
	public String getAchievementName() {
		return achievementName;
	}
	
	public String getCheckSum() {
		return checkSum;
	}
	
	public String getCompletValue() {
		return completValue;
	}
	
	public String getCurrentValue() {
		return currentValue;
	}
	
	public String getDescription() {
		return description;
	}
	
	public String getDisplayText() {
		return displayText;
	}

	public String getUpdateTime() {
		return UpdateTime;
	}
	
	public boolean isUnlock() {
		return isUnlock;
	}

	public void setAchievementId(String achievementId) {
		this.achievementId = achievementId;
	}

	public void setAchievementName(String achievementName) {
		this.achievementName = achievementName;
	}

	public void setCheckSum(String checkSum) {
		this.checkSum = checkSum;
	}

	public void setCompletValue(String completValue) {
		this.completValue = completValue;
	}

	public void setCurrentValue(String currentValue) {
		this.currentValue = currentValue;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDisplayText(String displayText) {
		this.displayText = displayText;
	}
	
	public void setIsUnlock(boolean isUnlockFlag) {
		this.isUnlock = isUnlockFlag;
	}

	public void setUpdateTime(String updateTime) {
		this.UpdateTime = updateTime;
	}
	
}
