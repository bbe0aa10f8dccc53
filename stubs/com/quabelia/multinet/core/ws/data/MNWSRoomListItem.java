/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): one open room. */
package com.quabelia.multinet.core.ws.data;

public class MNWSRoomListItem {
	private final int roomSFId;
	private final String roomName;
	private final int gameSetId;
	private final boolean roomIsLobby;
	private final int roomUserCount;

	public MNWSRoomListItem(int roomSFId, String roomName, int gameSetId, boolean roomIsLobby, int roomUserCount) {
		this.roomSFId = roomSFId;
		this.roomName = roomName;
		this.gameSetId = gameSetId;
		this.roomIsLobby = roomIsLobby;
		this.roomUserCount = roomUserCount;
	}

	public int getRoomSFId() {
		return roomSFId;
	}

	public String getRoomName() {
		return roomName;
	}

	public int getGameSetId() {
		return gameSetId;
	}

	public boolean getRoomIsLobby() {
		return roomIsLobby;
	}

	public int getRoomUserCount() {
		return roomUserCount;
	}
}
