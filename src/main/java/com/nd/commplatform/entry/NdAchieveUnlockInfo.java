/*
 * Plain holder for an achievement unlock: the achievement id, a long current value and its display
 * text, each set and read through accessors that do no checking.
 */
package com.nd.commplatform.entry;

public class NdAchieveUnlockInfo {

	private String achievementId;
	private long currentValue;
	private String displayText;

	public String getAchievementId() {
		return achievementId;
	}

	public long getCurrentValue() {
		return currentValue;
	}

	public String getDisplayText() {
		return displayText;
	}

	public void setAchievementId(String achievementId) {
		this.achievementId = achievementId;
	}

	public void setCurrentValue(long currentValue) {
		this.currentValue = currentValue;
	}

	public void setDisplayText(String displayText) {
		this.displayText = displayText;
	}

}
