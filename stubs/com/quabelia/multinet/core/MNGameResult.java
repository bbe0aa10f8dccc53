/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): the result of a finished game (the stand-in's server sends none). */
package com.quabelia.multinet.core;

public class MNGameResult {
	public int gameSetId;
	public long score;
}
