/*
 * Bridges Android code to the Unity scene: logging helpers that only write when bDebug is set, and
 * converters that turn achievement lists, user records and argument lists into semicolon-joined
 * strings or JSON objects. Every SendMessage overload ends in SendMessageToObj, which targets
 * sObjectConnector unless given another object name.
 */
package com.rendara.playphonebingo;

import android.util.Log;

import com.quabelia.multinet.MNUserInfo;
import com.quabelia.multinet.core.ws.data.MNWSRoomUserInfoItem;
import com.quabelia.multinet.providers.MNAchievementsProvider;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {
	static String sTag = "UniDroidActivity";
	public static String sObjectConnector = "Connector";
	/**
	 * The four logging helpers below write nothing while this is false, but messages to Unity are
	 * sent either way.
	 */
	public static boolean bDebug = false;
	public static void Warn(String sText){
		if (bDebug)
			Log.w(sTag,sText);
	}
	public static void Error(String sText){
		if (bDebug)
			Log.e(sTag,sText);
	}
	
	public static void Info(String sText){
		if (bDebug)
			Log.i(sTag,sText);
	}
	public static void Log(String sText){
		if (bDebug)
			Log.i(sTag,sText);
	}
	
	public static String AchievementListToString(MNAchievementsProvider.PlayerAchievementInfo[] pAchieveList){
		String sAchieveList = "";
		// Each id is followed by ";", so ids 3 and 7 give "3;7;" and an empty array gives "".
		for (int i = 0; i<pAchieveList.length; i++){
			sAchieveList += Integer.toString(pAchieveList[i].id);
			sAchieveList+=";";
		}
		Util.Info(sAchieveList);
		return sAchieveList;
	}
	
	public static void SendMessageToObj(String sObjName, String sMethod, String sMessage){
		UnityPlayer.UnitySendMessage(sObjName, sMethod, sMessage);
		Log(">> SendMessage to:" + sObjName + "Method:" + sMethod + "  Message" + sMessage);
		// After each delivery, the "Features" object gets the payload's length as text, so "abc"
		// sends "3".
		UnityPlayer.UnitySendMessage("Features", "BlinkMessageReceived", "" + sMessage.length());
	}
	public static void SendMessage(String sMethod, String sMessage){
		SendMessageToObj(sObjectConnector, sMethod, sMessage);
	}
	/**
	 * Java picks the fixed-arity overload for one argument, so SendMessage("M","x") sends "x"
	 * without a separator, while SendMessage("M","a","b") sends "a;b;".
	 */
	public static void SendMessage(String sMethod, String... sString){
		SendMessage(sMethod, MakeString(sString));
	}
	public static void SendJsonMessage(String sMethod, JSONObject pJson){
		SendMessage(sMethod, pJson.toString());
	}
	public static String MakeString(String... sString){
		String sBuff = "";
		String sSeparator = ";";
		for (String sTemp: sString){
			sBuff+=sTemp+sSeparator;
		}
		return sBuff;
	}
	
	public static JSONObject InfoToJsonObject(String name,String avatarUrl,String sId,int sfId ){
		JSONObject Json = new JSONObject();
		// A JSONException is only printed, so a partly filled object can still be returned.
		try {
			Json.accumulate("name",name);
			Json.accumulate("avatarUrl",avatarUrl);
			Json.accumulate("id",sId);
			Json.accumulate("sfid", sfId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return Json;
	}
	
	public static JSONObject MNUserInfoToJsonObject(MNUserInfo info){
		
		Long id = info.userId;
		
		// The id is sent as a decimal string, while userSFId stays a number.
		return InfoToJsonObject(info.userName,info.getAvatarUrl(),id.toString(),info.userSFId);
	}
	
	public static JSONObject RoomUserInfoItemToJsonObject(MNWSRoomUserInfoItem info){
		
		Long id =info.getUserId();
		
		return InfoToJsonObject(info.getUserNickName(),info.getUserAvatarUrl(),id.toString(),info.getRoomSFId());
	}
	
	/**
	 * Makes a json object from string arguments given as pairs: value, key, value, key ...
	 * @return json object with each value stored under the key that follows it
	 */
	public static JSONObject MakeJsonObj(String... sParams ){
		JSONObject Json = new JSONObject();
		String sObj = null;
		int iParam = 0;
		for (String sTemp : sParams){
			// Even positions are held as values and odd positions act as keys, so ("5","score")
			// gives {"score":"5"}. A trailing unpaired value is dropped, and a repeated key makes
			// accumulate build an array, so ("1","k","2","k") gives {"k":["1","2"]}.
			if (iParam++ % 2 == 0)
				sObj = sTemp;
			else{
				try {
					Json.accumulate(sTemp, sObj);
					sObj = null;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return Json;
	}
}
