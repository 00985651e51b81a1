/*
 * Describes a leaderboard by id, name, description and checksum, each stored as given through
 * unchecked setters; nothing here holds scores or positions.
 */
package com.nd.commplatform.entry;

public class NdRankInfo {

	private String checkSum;
	private String description;
	private String leaderBoardId;
	private String leaderBoardName;

	public String getCheckSum() {
		return checkSum;
	}

	public String getDescription() {
		return description;
	}

	public String getLeaderBoardId() {
		return leaderBoardId;
	}

	public String getLeaderBoardName() {
		return leaderBoardName;
	}

	public void setCheckSum(String checkSum) {
		this.checkSum = checkSum;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setLeaderBoardId(String leaderBoardId) {
		this.leaderBoardId = leaderBoardId;
	}

	public void setLeaderBoardName(String leaderBoardName) {
		this.leaderBoardName = leaderBoardName;
	}
}
