/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): an error of a session action, such as joining a room (action code 101). */
package com.quabelia.multinet;

public class MNErrorInfo {
	public static final int ACTION_CODE_JOIN_GAME_ROOM = 101;

	public final int actionCode;
	public final String errorMessage;

	public MNErrorInfo(int actionCode, String errorMessage) {
		this.actionCode = actionCode;
		this.errorMessage = errorMessage;
	}
}
