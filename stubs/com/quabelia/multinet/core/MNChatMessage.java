/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): a chat message (the stand-in's server has no chat, so none is sent). */
package com.quabelia.multinet.core;

import com.quabelia.multinet.MNUserInfo;

public class MNChatMessage {
	public String message;
	public boolean isPrivate;
	public MNUserInfo sender;
}
