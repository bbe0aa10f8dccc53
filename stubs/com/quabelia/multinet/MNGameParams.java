/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): the parameters of a game that a room starts. */
package com.quabelia.multinet;

public class MNGameParams {
	public final int gameSetId;
	public final String gameSetParams;
	public final String scorePostLinkId;
	public final int gameSeed;
	public final int playModel;

	public MNGameParams(int gameSetId, String gameSetParams, String scorePostLinkId, int gameSeed, int playModel) {
		this.gameSetId = gameSetId;
		this.gameSetParams = gameSetParams;
		this.scorePostLinkId = scorePostLinkId;
		this.gameSeed = gameSeed;
		this.playModel = playModel;
	}
}
