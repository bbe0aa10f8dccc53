/*
 * Passes game room cookie events on to the receiver as JSON messages: downloaded values, download
 * failures, and updates to the current room's cookie. Null or empty download values and error
 * texts are replaced with the text null before sending. Failures are also logged.
 */
package com.rendara.playphonebingo.handlers;

import com.rendara.playphonebingo.Util;
import com.quabelia.multinet.providers.MNGameRoomCookiesProvider;

public class QuabeLiaGameRoomCookiesHandler implements MNGameRoomCookiesProvider.IEventHandler {

	@Override
	public void onGameRoomCookieDownloadSucceeded( int roomSFId, int key, String value ) {

		// Missing values are sent as the string "null"
		if (value == null || "".equals(value)) {
			value = "null";
		}

		Util.SendJsonMessage( "OnGameRoomCookieDownload", Util.MakeJsonObj(
				Integer.toString(roomSFId), "roomSFId",
				Integer.toString(key), "key",
				value, "cookie") );
    }

    @Override
    public void onGameRoomCookieDownloadFailedWithError( int roomSFId, int key, String error ) {
		
		// Missing values are sent as the string "null"
		if (error == null || "".equals(error)) {
			error = "null";
		}
		
    	Util.Error("Error   room:"+roomSFId+"key:"+key+"  error:"+error);
		Util.SendJsonMessage( "OnGameRoomCookieDownloadFail", Util.MakeJsonObj(
				Integer.toString(roomSFId), "roomSFId",
				Integer.toString(key), "key",
				error,"error") );
    }
    
    @Override
    public void onCurrentGameRoomCookieUpdated( int key, String newCookieValue ) {
    		// Unlike the download callbacks, newCookieValue is passed on without the null or empty
    		// substitution.
    		Util.SendJsonMessage( "OnGameRoomCookieUpdated", Util.MakeJsonObj(
					Integer.toString(key), "key",
					newCookieValue,"newCookieValue") );
    }
}
