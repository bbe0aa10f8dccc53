/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): the player's game cookies, kept by the server. */
package com.quabelia.multinet.providers;

import com.quabelia.multinet.core.MNSession;

import java.util.ArrayList;
import java.util.List;

public class MNGameCookiesProvider {
	public interface IEventHandler {
		void onGameCookieDownloadSucceeded(int key, String cookie);
		void onGameCookieDownloadFailedWithError(int key, String error);
		void onGameCookieUploadSucceeded(int key);
		void onGameCookieUploadFailedWithError(int key, String error);
	}

	private final MNSession session;
	private final List<IEventHandler> eventHandlers = new ArrayList<>();

	public MNGameCookiesProvider(MNSession session) {
		this.session = session;
	}

	public void addEventHandler(IEventHandler eventHandler) {
		eventHandlers.add(eventHandler);
	}

	public void uploadUserCookie(int key, String cookie) {
		boolean signedIn = session.isUserLoggedIn();
		if (signedIn) {
			session.getServer().cookiesOf(session.getMyUserInfo().userId).put(key, cookie);
		}
		for (IEventHandler eventHandler : eventHandlers) {
			if (signedIn) {
				eventHandler.onGameCookieUploadSucceeded(key);
			} else {
				eventHandler.onGameCookieUploadFailedWithError(key, MNSession.NOT_SIGNED_IN);
			}
		}
	}

	/** Answers the cookie kept for the key, null where none is kept. */
	public void downloadUserCookie(int key) {
		for (IEventHandler eventHandler : eventHandlers) {
			if (session.isUserLoggedIn()) {
				eventHandler.onGameCookieDownloadSucceeded(key, session.getServer().cookiesOf(session.getMyUserInfo().userId).get(key));
			} else {
				eventHandler.onGameCookieDownloadFailedWithError(key, MNSession.NOT_SIGNED_IN);
			}
		}
	}
}
