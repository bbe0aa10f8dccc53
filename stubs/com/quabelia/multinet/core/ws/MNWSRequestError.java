/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): why a web-service request failed. */
package com.quabelia.multinet.core.ws;

public class MNWSRequestError {
	private final String message;

	public MNWSRequestError(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
