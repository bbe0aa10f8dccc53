/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): the players of the room that the player is in. */
package com.quabelia.multinet.providers;

import com.quabelia.multinet.MNUserInfo;
import com.quabelia.multinet.core.MNSession;

public class MNPlayerListProvider {
	public interface IEventHandler {
		void onPlayerJoin(MNUserInfo player);
		void onPlayerLeft(MNUserInfo player);
	}

	private final MNSession session;

	public MNPlayerListProvider(MNSession session) {
		this.session = session;
	}

	public void addEventHandler(IEventHandler eventHandler) {
		session.addPlayerListEventHandler(eventHandler);
	}

	public MNUserInfo[] getPlayerList() {
		return session.getRoomUserList();
	}
}
