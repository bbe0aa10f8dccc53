/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): items of the server's info; key 1 is the server's time in seconds since 1970-01-01. */
package com.quabelia.multinet.providers;

import java.util.ArrayList;
import java.util.List;

public class MNServerInfoProvider {
	public static final int SERVER_TIME_INFO_KEY = 1;

	public interface IEventHandler {
		void onServerInfoItemReceived(int key, String value);
		void onServerInfoItemRequestFailedWithError(int key, String error);
	}

	public static abstract class EventHandlerAbstract implements IEventHandler {
	}

	private final List<IEventHandler> eventHandlers = new ArrayList<>();

	public void addEventHandler(IEventHandler eventHandler) {
		eventHandlers.add(eventHandler);
	}

	public void requestServerInfoItem(int key) {
		for (IEventHandler eventHandler : eventHandlers) {
			if (key == SERVER_TIME_INFO_KEY) {
				eventHandler.onServerInfoItemReceived(key, Long.toString(System.currentTimeMillis() / 1000));
			} else {
				eventHandler.onServerInfoItemRequestFailedWithError(key, "Unknown server info item");
			}
		}
	}
}
