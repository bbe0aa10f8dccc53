/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): an invitation to a room (the stand-in's server sends none). */
package com.quabelia.multinet.core;

public class MNJoinRoomInvitationParams {
	public String fromUserName;
	public int roomGameId;
}
