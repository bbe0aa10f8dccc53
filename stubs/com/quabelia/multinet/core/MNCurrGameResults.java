/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): the results of the game in play (the stand-in's server sends none). */
package com.quabelia.multinet.core;

public class MNCurrGameResults {
	public boolean finalResult;
	public int gameSetId;
	public int playRoundNumber;
	public int gameId;
}
