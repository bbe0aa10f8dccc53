/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): the signed-in user's info; user status 0 is a guest. */
package com.quabelia.multinet.core.ws.data;

public class MNWSCurrentUserInfo {
	private final Integer userStatus;
	private final int userGamePoints;

	public MNWSCurrentUserInfo(Integer userStatus, int userGamePoints) {
		this.userStatus = userStatus;
		this.userGamePoints = userGamePoints;
	}

	public Integer getUserStatus() {
		return userStatus;
	}

	public int getUserGamePoints() {
		return userGamePoints;
	}
}
