/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): one game cookie of a user. */
package com.quabelia.multinet.core.ws.data;

public class MNWSUserGameCookie {
	private final long userId;
	private final int cookieKey;
	private final String cookieValue;

	public MNWSUserGameCookie(long userId, int cookieKey, String cookieValue) {
		this.userId = userId;
		this.cookieKey = cookieKey;
		this.cookieValue = cookieValue;
	}

	public long getUserId() {
		return userId;
	}

	public int getCookieKey() {
		return cookieKey;
	}

	public String getCookieValue() {
		return cookieValue;
	}
}
