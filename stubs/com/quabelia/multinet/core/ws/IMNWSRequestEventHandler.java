/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): what a web-service request answers. */
package com.quabelia.multinet.core.ws;

public interface IMNWSRequestEventHandler {
	void onRequestCompleted(MNWSResponse response);
	void onRequestError(MNWSRequestError error);
}
