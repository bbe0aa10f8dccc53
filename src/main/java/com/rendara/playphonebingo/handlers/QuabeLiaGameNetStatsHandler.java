/*
 * Turns a completed stats request into an OnGameNetStatsUpdate JSON message with the online user,
 * online room and total server user counts, read from the response block named at construction.
 * Request errors are only logged.
 */
package com.rendara.playphonebingo.handlers;

import com.rendara.playphonebingo.Util;
import com.quabelia.multinet.core.ws.IMNWSRequestEventHandler;
import com.quabelia.multinet.core.ws.MNWSRequestError;
import com.quabelia.multinet.core.ws.MNWSResponse;
import com.quabelia.multinet.core.ws.data.MNWSSystemGameNetStats;

public class QuabeLiaGameNetStatsHandler implements IMNWSRequestEventHandler {

	private String	blockName;
	
	public QuabeLiaGameNetStatsHandler( String alBlockName ) {
		blockName = alBlockName;
	}
	
	@Override
	public void onRequestCompleted(MNWSResponse alResponse) {

		// The block is cast straight to the stats type, so blockName must name a block that holds
		// game network stats.
		MNWSSystemGameNetStats GameStats = (MNWSSystemGameNetStats) alResponse.getDataForBlock(blockName);
		
		// MakeJsonObj takes value-then-key pairs, so each count string comes before the JSON key
		// it is stored under.
		Util.SendJsonMessage("OnGameNetStatsUpdate", Util.MakeJsonObj(
				GameStats.getGameOnlineUsers().toString(), "onlineUsers",
				GameStats.getGameOnlineRooms().toString(), "onlineRooms",
				GameStats.getServTotalUsers().toString(), "totalUsers"
				));
	}

	@Override
	public void onRequestError(MNWSRequestError error) {
		Util.Error( "onRequestError:"+error.getMessage());
	}
}
