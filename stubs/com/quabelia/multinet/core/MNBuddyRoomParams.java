/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): the parameters of a buddy room to create. */
package com.quabelia.multinet.core;

public class MNBuddyRoomParams {
	public final String roomName;
	public final int gameSetId;
	public final String toUserIdList;
	public final String toUserSFIdList;
	public final String inviteText;

	public MNBuddyRoomParams(String roomName, int gameSetId, String toUserIdList, String toUserSFIdList, String inviteText) {
		this.roomName = roomName;
		this.gameSetId = gameSetId;
		this.toUserIdList = toUserIdList;
		this.toUserSFIdList = toUserSFIdList;
		this.inviteText = inviteText;
	}
}
