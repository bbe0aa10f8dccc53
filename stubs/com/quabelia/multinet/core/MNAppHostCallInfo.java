/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): a call from the dashboard to the app (the stand-in's dashboard makes none). */
package com.quabelia.multinet.core;

public class MNAppHostCallInfo {
	private final String commandName;
	private final String commandParams;

	public MNAppHostCallInfo(String commandName, String commandParams) {
		this.commandName = commandName;
		this.commandParams = commandParams;
	}

	public String getCommandName() {
		return commandName;
	}

	public String getCommandParams() {
		return commandParams;
	}
}
