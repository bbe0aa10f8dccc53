/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): one user's line of a leaderboard; the achievements list is the ids, comma-separated. */
package com.quabelia.multinet.core.ws.data;

public class MNWSLeaderboardListItem {
	private final Long userId;
	private final String userNickName;
	private final Integer gamesetId;
	private final Long outUserPlace;
	private final Long outHiScore;
	private final String userAchievementsList;

	public MNWSLeaderboardListItem(Long userId, String userNickName, Integer gamesetId, Long outUserPlace, Long outHiScore,
			String userAchievementsList) {
		this.userId = userId;
		this.userNickName = userNickName;
		this.gamesetId = gamesetId;
		this.outUserPlace = outUserPlace;
		this.outHiScore = outHiScore;
		this.userAchievementsList = userAchievementsList;
	}

	public Long getUserId() {
		return userId;
	}

	public String getUserNickName() {
		return userNickName;
	}

	public Integer getGamesetId() {
		return gamesetId;
	}

	public Long getOutUserPlace() {
		return outUserPlace;
	}

	public Long getOutHiScore() {
		return outHiScore;
	}

	public String getOutHiScoreText() {
		return outHiScore.toString();
	}

	public String getUserAchievementsList() {
		return userAchievementsList;
	}
}
