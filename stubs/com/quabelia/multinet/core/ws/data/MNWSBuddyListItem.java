/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): one buddy of the signed-in user, with the room the buddy is in (-1 for none). */
package com.quabelia.multinet.core.ws.data;

public class MNWSBuddyListItem {
	private final Long friendUserId;
	private final String friendUserNickName;
	private final String friendUserAvatarUrl;
	private final int friendInRoomSFId;

	public MNWSBuddyListItem(Long friendUserId, String friendUserNickName, String friendUserAvatarUrl, int friendInRoomSFId) {
		this.friendUserId = friendUserId;
		this.friendUserNickName = friendUserNickName;
		this.friendUserAvatarUrl = friendUserAvatarUrl;
		this.friendInRoomSFId = friendInRoomSFId;
	}

	public Long getFriendUserId() {
		return friendUserId;
	}

	public String getFriendUserNickName() {
		return friendUserNickName;
	}

	public String getFriendUserAvatarUrl() {
		return friendUserAvatarUrl;
	}

	public int getFriendInRoomSFId() {
		return friendInRoomSFId;
	}
}
