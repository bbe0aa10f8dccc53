/*
 * Receives game-cookie and player-list callbacks from the SDK and passes each one to the game as a
 * Util message named after the callback. Cookie results are sent as JSON objects, while join and
 * leave events are sent as userId;userName;userSFId strings.
 */
package com.rendara.playphonebingo;

import com.quabelia.multinet.MNUserInfo;
import com.quabelia.multinet.providers.MNGameCookiesProvider;
import com.quabelia.multinet.providers.MNPlayerListProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class QuabeLiaPlayerEventHandler implements MNGameCookiesProvider.IEventHandler, MNPlayerListProvider.IEventHandler
{
	@Override
	public void onGameCookieDownloadSucceeded(int key, String cookie) {
		Util.Info("onGameCookieDownloadSucceeded(" + key + ", " + cookie +")");
		
		// A null cookie is sent as the string "null", so the "cookie" field is always present.
		Util.SendJsonMessage("onGameCookieDownloadSucceeded", Util.MakeJsonObj(key + "", "key", (cookie == null ? "null" : cookie), "cookie"));
	}
	
	@Override
	public void onGameCookieDownloadFailedWithError(int key, String error)
	{
		Util.Info("onGameCookieDownloadFailedWithError(" + key + ", " + error +")");
		
		// The error text is placed under the "cookie" key, matching the success message's shape;
		// upload failures below use "error" instead.
		Util.SendJsonMessage("onGameCookieDownloadFailedWithError", Util.MakeJsonObj(key + "", "key", error, "cookie"));
	}
	
	@Override
	public void onGameCookieUploadSucceeded(int key)
	{
		Util.Info("onGameCookieUploadSucceeded(" + key + ")");
		
		Util.SendJsonMessage("onGameCookieUploadSucceeded", Util.MakeJsonObj(key + "", "key"));
	}
	
	@Override
	public void onGameCookieUploadFailedWithError(int key, String error)
	{
		Util.Info("onGameCookieUploadFailedWithError(" + key + ", " + error +")");
		
		JSONObject json = new JSONObject();
		
		try {
			json.put("key", key);
			json.put("error", error);
		} catch (JSONException e) {
	    	e.printStackTrace();
	    }
		
		Util.SendMessage("onGameCookieUploadFailedWithError", json.toString());
		
	}
	
	@Override
	public void onPlayerJoin( MNUserInfo player ) {
		 Util.Info("onPlayerJoin( " + player.userId + ", " + player.userName + ", " + player.userSFId + ")" );
		 
		 // Fields are joined with semicolons; for example, user 12 named player1 with SF id 5
		 // becomes "12;player1;5".
		 Util.SendMessage("onPlayerJoin", (player.userId + ";" + player.userName + ";" + player.userSFId) );
	}
	
	@Override
	public void onPlayerLeft( MNUserInfo player ) {
		 Util.Info("onPlayerLeft( " + player.userId + ", " + player.userName + ", " + player.userSFId + ")" );
		 
		 Util.SendMessage("onPlayerLeft", (player.userId + ";" + player.userName + ";" + player.userSFId) );
	};
}
