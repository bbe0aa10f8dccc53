/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): one user of a room. */
package com.quabelia.multinet.core.ws.data;

public class MNWSRoomUserInfoItem {
	private final Long userId;
	private final String userNickName;
	private final String userAvatarUrl;
	private final int roomSFId;

	public MNWSRoomUserInfoItem(Long userId, String userNickName, String userAvatarUrl, int roomSFId) {
		this.userId = userId;
		this.userNickName = userNickName;
		this.userAvatarUrl = userAvatarUrl;
		this.roomSFId = roomSFId;
	}

	public Long getUserId() {
		return userId;
	}

	public String getUserNickName() {
		return userNickName;
	}

	public String getUserAvatarUrl() {
		return userAvatarUrl;
	}

	public int getRoomSFId() {
		return roomSFId;
	}
}
