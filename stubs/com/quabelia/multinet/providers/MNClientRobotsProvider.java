/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): the limit of robot players in a room. */
package com.quabelia.multinet.providers;

public class MNClientRobotsProvider {
	private int roomRobotLimit;

	public int getRoomRobotLimit() {
		return roomRobotLimit;
	}

	public void setRoomRobotLimit(int robotLimit) {
		roomRobotLimit = robotLimit;
	}
}
