/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): sends a web-service request to the in-memory server, which answers at once. */
package com.quabelia.multinet.core.ws;

import com.quabelia.multinet.core.MNSession;

import java.util.HashMap;
import java.util.Map;

public class MNWSRequestSender {
	private final MNSession session;

	public MNWSRequestSender(MNSession session) {
		this.session = session;
	}

	/** Answers the data of each block of the request, or an error when nobody is signed in. */
	public void sendWSRequestAuthorized(MNWSRequestContent content, IMNWSRequestEventHandler eventHandler) {
		if (!session.isUserLoggedIn()) {
			eventHandler.onRequestError(new MNWSRequestError(MNSession.NOT_SIGNED_IN));
			return;
		}
		Map<String, Object> dataOfBlock = new HashMap<>();
		content.blocks.forEach((blockName, block) -> dataOfBlock.put(blockName, block.apply(session.getServer())));
		eventHandler.onRequestCompleted(new MNWSResponse(dataOfBlock));
	}
}
