/*
 * Carries the values for one score submission as plain fields with paired accessors. No check ties
 * currentScore to highScore or lowScore, so any ordering between them is up to the caller.
 */
package com.nd.commplatform.entry;

/**
 * A score to submit to one leaderboard.
 */
public class NdUploadRankInfo {

	private String leaderBoardId;
	/**
	 * The int scores default to 0 when never set, so an unset score cannot be told apart from a
	 * real zero.
	 */
	private int currentScore;
	private int highScore;
	private int lowScore;
	private String displayText;

	public String getLeaderBoardId() {
		return leaderBoardId;
	}

	public void setLeaderBoardId(String leaderBoardId) {
		this.leaderBoardId = leaderBoardId;
	}

	public int getCurrentScore() {
		return currentScore;
	}

	public void setCurrentScore(int currentScore) {
		this.currentScore = currentScore;
	}

	public int getHighScore() {
		return highScore;
	}

	public void setHighScore(int highScore) {
		this.highScore = highScore;
	}

	public int getLowScore() {
		return lowScore;
	}

	public void setLowScore(int lowScore) {
		this.lowScore = lowScore;
	}

	public String getDisplayText() {
		return displayText;
	}

	public void setDisplayText(String displayText) {
		this.displayText = displayText;
	}
}
