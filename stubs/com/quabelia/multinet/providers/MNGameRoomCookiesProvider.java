/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): the cookies of game rooms, kept by the server. */
package com.quabelia.multinet.providers;

import com.quabelia.multinet.core.MNSession;
import com.quabelia.multinet.server.MNServer;

import java.util.ArrayList;
import java.util.List;

public class MNGameRoomCookiesProvider {
	public interface IEventHandler {
		void onGameRoomCookieDownloadSucceeded(int roomSFId, int key, String value);
		void onGameRoomCookieDownloadFailedWithError(int roomSFId, int key, String error);
		void onCurrentGameRoomCookieUpdated(int key, String newCookieValue);
	}

	private final MNSession session;
	private final List<IEventHandler> eventHandlers = new ArrayList<>();

	public MNGameRoomCookiesProvider(MNSession session) {
		this.session = session;
	}

	public void addEventHandler(IEventHandler eventHandler) {
		eventHandlers.add(eventHandler);
	}

	/** Answers the room's cookie for the key (null where none is set); fails when signed out or the room is unknown. */
	public void downloadGameRoomCookie(int roomSFId, int key) {
		MNServer.Room room = session.getServer().findRoom(roomSFId);
		for (IEventHandler eventHandler : eventHandlers) {
			if (!session.isUserLoggedIn()) {
				eventHandler.onGameRoomCookieDownloadFailedWithError(roomSFId, key, MNSession.NOT_SIGNED_IN);
			} else if (room == null) {
				eventHandler.onGameRoomCookieDownloadFailedWithError(roomSFId, key, "Unknown room");
			} else {
				eventHandler.onGameRoomCookieDownloadSucceeded(roomSFId, key, room.cookies.get(key));
			}
		}
	}

	/** Sets a cookie of the room that the player is in; outside a room there is none to set. */
	public void setCurrentGameRoomCookie(int key, String cookie) {
		MNServer.Room room = session.getServer().findRoom(session.getCurrentRoomId());
		if (room != null) {
			room.cookies.put(key, cookie);
			for (IEventHandler eventHandler : eventHandlers) {
				eventHandler.onCurrentGameRoomCookieUpdated(key, cookie);
			}
		}
	}
}
