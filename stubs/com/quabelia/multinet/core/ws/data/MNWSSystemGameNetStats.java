/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): counts of the game's network. */
package com.quabelia.multinet.core.ws.data;

public class MNWSSystemGameNetStats {
	private final Long gameOnlineUsers;
	private final Long gameOnlineRooms;
	private final Long servTotalUsers;

	public MNWSSystemGameNetStats(Long gameOnlineUsers, Long gameOnlineRooms, Long servTotalUsers) {
		this.gameOnlineUsers = gameOnlineUsers;
		this.gameOnlineRooms = gameOnlineRooms;
		this.servTotalUsers = servTotalUsers;
	}

	public Long getGameOnlineUsers() {
		return gameOnlineUsers;
	}

	public Long getGameOnlineRooms() {
		return gameOnlineRooms;
	}

	public Long getServTotalUsers() {
		return servTotalUsers;
	}
}
