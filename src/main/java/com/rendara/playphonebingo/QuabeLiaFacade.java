/*
 * Wraps the MNDirect multiplayer SDK in static calls that the rest of the game uses. StartQuabeLia
 * runs MNDirect.init, registers the handlers that receive the SDK's callbacks, and reports
 * OnQuabeLiaSdkInitialized with today's date through Util.SendMessage. The other methods either
 * call the SDK directly (login, button, rooms, cookies, achievements, virtual items and shop) or
 * send a web-service request. For a request they build an MNWSRequestContent block, send it with
 * an authorized MNWSRequestSender and give the block name to a response handler, so results come
 * back through handlers rather than as return values. No state is kept here: every value is read
 * from MNDirect, so these calls rely on StartQuabeLia having run MNDirect.init first.
 */
package com.rendara.playphonebingo;

import android.util.Log;

import com.rendara.playphonebingo.handlers.QuabeLiaGameNetStatsHandler;
import com.rendara.playphonebingo.handlers.QuabeLiaGameRoomCookiesHandler;
import com.rendara.playphonebingo.handlers.QuabeLiaLeaderboardResponseHandler;
import com.rendara.playphonebingo.handlers.QuabeLiaMyUserInfoResponseHandler;
import com.rendara.playphonebingo.handlers.QuabeLiaRoomResponseHandler;
import com.rendara.playphonebingo.handlers.QuabeLiaRoomUserListResponseHandler;
import com.rendara.playphonebingo.handlers.QuabeLiaServerInfoHandler;
import com.rendara.playphonebingo.handlers.QuabeLiaUserCookiesResponseHandler;
import com.rendara.playphonebingo.handlers.QuabeLiaVItemsHandler;
import com.rendara.playphonebingo.handlers.ServerInfoEventHandler;
import com.quabelia.multinet.MNDirect;
import com.quabelia.multinet.MNDirectButton;
import com.quabelia.multinet.MNDirectUIHelper;
import com.quabelia.multinet.MNGameParams;
import com.quabelia.multinet.MNUserInfo;
import com.quabelia.multinet.core.MNBuddyRoomParams;
import com.quabelia.multinet.core.ws.MNWSRequestContent;
import com.quabelia.multinet.core.ws.MNWSRequestSender;
import com.quabelia.multinet.providers.MNAchievementsProvider;
import com.quabelia.multinet.providers.MNPlayerListProvider;
import com.quabelia.multinet.providers.MNVShopProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QuabeLiaFacade {
	public static void StartQuabeLia() {
		Util.Error("Yes! Startint QuabeLiaActivity");
		
		// The activity's shared pEventHandler is given to init and is also added to the
		// achievements provider below, so session-level and achievement events reach the same
		// object.
		MNDirect.init(9900, "YOUR_GAME_SECRET", QuabeLiaBingoActivity.GetSelf().pEventHandler, QuabeLiaBingoActivity.GetSelf());
		
		MNDirectButton.initWithLocation(51);
		MNDirect.getAchievementsProvider().addEventHandler(QuabeLiaBingoActivity.GetSelf().pEventHandler);
		// Two separate QuabeLiaPlayerEventHandler instances serve the cookie and player-list
		// providers; that class has no fields, so the two instances behave the same.
		MNDirect.getGameCookiesProvider().addEventHandler(new QuabeLiaPlayerEventHandler());
		MNDirect.getPlayerListProvider().addEventHandler(new QuabeLiaPlayerEventHandler());
		MNDirect.getSession().addEventHandler(new QuabeLiaSessionEventHandler());
		MNDirect.getGameRoomCookiesProvider().addEventHandler(new QuabeLiaGameRoomCookiesHandler());
		MNDirect.getVItemsProvider().addEventHandler(new QuabeLiaVItemsHandler());
		// The item list is refreshed only when the SDK reports it stale, and only after
		// QuabeLiaVItemsHandler is registered, so the handler is in place to receive the result.
		if (MNDirect.getVItemsProvider().isGameVItemsListNeedUpdate()) {
			MNDirect.getVItemsProvider().doGameVItemsListUpdate();
		}

		MNDirect.getVShopProvider().addEventHandler(new QuabeLiaShopEventHandler());
		
		if (MNDirect.getVShopProvider().isVShopInfoNeedUpdate()) {
			MNDirect.getVShopProvider().doVShopInfoUpdate();
		}
		
		// Both server-info handlers receive the reply that RequestServerTime later asks for.
		MNDirect.getServerInfoProvider().addEventHandler(new QuabeLiaServerInfoHandler());
		MNDirect.getServerInfoProvider().addEventHandler(new ServerInfoEventHandler());
		JSONObject Json = new JSONObject();
		try {
			// The pattern gives a two-digit day, then a two-digit month, then a four-digit year,
			// separated by slashes, in the device's default time zone.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			Date today = new Date();
			Util.Info("Today: " + sdf.format(today) );
			// If accumulate throws, the message below is still sent with whatever the object
			// holds, possibly just {}.
			Json.accumulate("date", sdf.format(today));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Util.SendMessage("OnQuabeLiaSdkInitialized", Json.toString());
	}
	
	public static boolean IsIconVisible() {
		Util.Info("IsIconVisible [" + MNDirectButton.isVisible() + "]");
		return MNDirectButton.isVisible();
	}
	
	public static void SetIconVisibility(boolean bVisible) {
		if(bVisible)
			MNDirectButton.show();
		else
			MNDirectButton.hide();
		Util.Info("SetIconVisibility [" + bVisible + "]");
	}
	
	public static boolean IsUserLoggedIn() {
		Util.Info("IsUserLoggedIn [" + MNDirect.isUserLoggedIn() + "]");
		return MNDirect.isUserLoggedIn();
	}
	
	public static void SendMessageToRoom(String sMessage) {
		Util.Info("SendMessageToRoom [" + sMessage + "]");
		MNDirect.sendGameMessage(sMessage);
	}
	
	public static void SetGameID(int iGameID) {
		Util.Info("SetGameID [" + iGameID + "]");
		MNDirect.setDefaultGameSetId(iGameID);
	}
	
	public static void SendScore(long lScore) {
		Util.Info("postGameScore [" + lScore + "] in gamesetId" + MNDirect.getDefaultGameSetId());
		MNDirect.postGameScore(lScore);
	}
	
	/**
	 * Returns true only when an unlock request is issued. It returns false if the user is logged
	 * out or if the id already appears in the player's achievement list, so calling it again for
	 * an achievement that is already unlocked sends nothing. True means the request went out, not
	 * that the server confirmed it.
	 */
	public static boolean AchieveItem(int iAchievementID) {
		if (IsUserLoggedIn()) {
			
			MNAchievementsProvider.PlayerAchievementInfo[] result
			= MNDirect.getAchievementsProvider().getPlayerAchievementsList();
			
			// A linear scan over the cached list; a match means the achievement is already held.
			for (int i = 0; i < result.length; i++)
			{
				if ( result[i].id == iAchievementID )
					return false;
			}
			
			Util.Info("AchieveItem [" + iAchievementID + "]");
			MNDirect.getAchievementsProvider().unlockPlayerAchievement(iAchievementID);
			return true;
		}
		else {
			Util.Info("User isn't logged... try again");
			return false;
		}
	}

	public static String GetUnlockedAchievemet()
	{
		MNAchievementsProvider.PlayerAchievementInfo[] pAchieveList = MNDirect.getAchievementsProvider().getPlayerAchievementsList();
		
		String sUnlocked = Util.AchievementListToString( pAchieveList );
		Util.Info("UnlockedAchievemet [" + sUnlocked + "]");
		
		return sUnlocked;
	}

	//////////////////////////////////////////////////
	//Rooms
	public static void JoinRandomRoom() {
		MNDirect.getSession().reqJoinRandomRoom("0");
		Util.Info("reqJoinRandomRoom 1");
	}
	
	public static void LeaveRoom() {
		MNDirect.getSession().leaveRoom();
	}
	
	/**
	 * -1 means the session is not in a game room, so callers can test for it without calling
	 * IsInGameRoom first.
	 */
	public static int GetCurrentRoomId() {
		if (MNDirect.getSession().isInGameRoom())
			return MNDirect.getSession().getCurrentRoomId();
		else
			return -1;
	}
	
	public static boolean IsInGameRoom() {
		return MNDirect.getSession().isInGameRoom();
	}
	
	public static void SendGameMessage(String sMessage) {
		Util.Error("SendGameMessage(" + sMessage + ")");
		MNDirect.sendGameMessage(sMessage);
	}
	
	//////////////////////////////////////////////////
	//Players
	public static void GetPlayerList() {
		// Only logs each player's name and id; nothing is returned, so a caller gets no data from
		// this method.
		MNPlayerListProvider pPlayerProv = MNDirect.getPlayerListProvider();
		MNUserInfo[] pUserList = pPlayerProv.getPlayerList();
		
		for (int i = 0; i < pUserList.length; i++) {
			Util.Info("Name:" + pUserList[i].userName + " ID:" + pUserList[i].userId);
		}
		
		if (pUserList.length <= 0) {
			Util.Info("Empty... or not joined to room.");
		}
	}
	
	//////////////////////////////////////////////////
	//PlayerCookies
	public static void SetUserData(int iKey, String sValue) {
		Util.Info("SetUserData.  key:" + iKey + " value:" + sValue);
		MNDirect.getGameCookiesProvider().uploadUserCookie(iKey, sValue);	
	}
	
	public static void RequestUserData(int iKey) {
		Util.Info("RequestUserData.  key:" + iKey);
		MNDirect.getGameCookiesProvider().downloadUserCookie(iKey);
	}
	
	//////////////////////////////////////////////////
	//Packs
	public static String RequestShopPacks() {
		
		Util.Error("=====>> RequestShopPacks()");
		// Returns the literal string "null" in two cases: when the shop info is stale, which
		// starts a refresh so the caller must ask again later, and when the cached pack list is
		// empty. Otherwise it returns a JSON object built from the packs.
		if ( MNDirect.getVShopProvider().isVShopInfoNeedUpdate() ) {
			MNDirect.getVShopProvider().doVShopInfoUpdate();
			Util.Error("=====>> ShopPack Is Updating values!!!");
			return "null";
		} else {
    		MNVShopProvider.VShopPackInfo[] vShopPacks = MNDirect.getVShopProvider().getVShopPackList();
    		if ( vShopPacks.length > 0 ) {
    			JSONObject JsonFinal = new JSONObject();
    			for (MNVShopProvider.VShopPackInfo pack : vShopPacks) {
    				// A JSONException drops only the current pack; the loop goes on with the next
    				// one.
    				try {
    					JSONObject Json = new JSONObject();
						Json.accumulate("id", pack.id);
						Json.accumulate("name", pack.name);
						Json.accumulate("description", pack.description);
						Json.accumulate("priceItemId", pack.priceItemId);
						Json.accumulate("priceValue", pack.priceValue);
						Json.accumulate("categoryId", pack.categoryId);
						// Only the first delivery entry's amount and item id are exported for each
						// pack.
						Json.accumulate("amount", pack.delivery[0].amount);
						Json.accumulate("itemId", (long) pack.delivery[0].vItemId );
						Json.accumulate("appParams", pack.appParams );
						
						Json.accumulate("imageUrl", MNDirect.getVShopProvider().getVShopPackImageURL(pack.id) );
						// accumulate makes "data" a single object while one pack has been added
						// and turns it into an array from the second pack on. Readers must
						// therefore handle both shapes, for example {"data":{...}} for one pack
						// and {"data":[{...},{...}]} for two.
						JsonFinal.accumulate( "data", Json );
					} catch (JSONException e) {
						e.printStackTrace();
					}
    			}
    			return JsonFinal.toString();
    		}
		}
		return "null";
	}
	
	//Items
	public static long GetPlayerItemCountById(int iItemID) {
		long ret = MNDirect.getVItemsProvider().getPlayerVItemCountById(iItemID);
		Util.Info("Item id: " + iItemID + " item count: " + ret);
		return ret;
	}
	
	/**
	 * Each long count is narrowed to int, and the result is index-aligned with itemIDs, so {3, 7}
	 * yields the count for item 3 and then the count for item 7.
	 */
	public static int[] GetPlayerItemCountById(int[] itemIDs) {
		int ret[] = new int[itemIDs.length];
		int i = 0;
		for( int id : itemIDs )
		{
			ret[i] = (int) MNDirect.getVItemsProvider().getPlayerVItemCountById(id);
			i++;
		}
		return ret;
	}

	public static void AddItemToPlayerInventoryById(int iItemID, int iAmount) {
	  MNDirect.getVItemsProvider().reqAddPlayerVItem(iItemID, iAmount, MNDirect.getVItemsProvider().getNewClientTransactionId()); 
  	  Util.Info("Adding:" + iAmount);
	}
	
	/**
	 * The purchase path depends on the pack's category. A pack with categoryId 1 goes through
	 * checkout and logs TRY_BUY_GOLDPACK. A pack in any other category, or an id not found in the
	 * current pack list, keeps purchaseType 1 and is bought silently.
	 */
	public static void PurchasePack(int iPackId, int iAmount) {
		if (MNDirect.getVShopProvider().isVShopInfoNeedUpdate()) {
			MNDirect.getVShopProvider().doVShopInfoUpdate();
		}
		if (MNDirect.getVItemsProvider().isGameVItemsListNeedUpdate()) {
			MNDirect.getVItemsProvider().doGameVItemsListUpdate();
		}
		int packs[] = {iPackId};
		int amounts[] = {iAmount};
		
		//Searching pack type
		int purchaseType = 1;
		for (MNVShopProvider.VShopPackInfo pack : MNDirect.getVShopProvider().getVShopPackList()) {
			if (pack.id == iPackId) {
				if (pack.categoryId == 1)
				{
					purchaseType = 0;
				}
				break;
			}
		}
		
		Util.Info("purchase type: " + purchaseType);
		
		if (purchaseType == 0) {
		  //Checkout purchase
		  MNDirect.getVShopProvider().execCheckoutVShopPacks(packs, amounts,MNDirect.getVItemsProvider().getNewClientTransactionId());
		  BingoFlurryWrapper.logEvent("TRY_BUY_GOLDPACK");
		} else if (purchaseType == 1) {
		  //Silent purchase
		  MNDirect.getVShopProvider().procCheckoutVShopPacksSilent(packs, amounts, MNDirect.getVItemsProvider().getNewClientTransactionId());
		}
		// Requests fresh current-user info after the purchase call, so
		// QuabeLiaMyUserInfoResponseHandler receives the user's data as the server then reports
		// it.
		SendUserData();
	}
	
	//////////////////////////////////////////////////
	//Users
	//
	//AnyUserCookies
	public static void RequestUserCookies(int userId, int[] cookieKeyList) {
		Util.Error("!!-----------------------------------!!RequestUserCookies(" + userId + ")");
		String blockName = null;
		MNWSRequestContent content = new MNWSRequestContent();
		long[] userIds = new long[] {
				userId
			};
		// The block name returned here labels this request's section; it is handed to the response
		// handler, which uses it to find that section in the reply.
		blockName = content.addAnyUserGameCookies(userIds,
					cookieKeyList
				);
		MNWSRequestSender sender = new MNWSRequestSender(MNDirect.getSession());
		sender.sendWSRequestAuthorized(content, new QuabeLiaUserCookiesResponseHandler(blockName));
	}

	//Leaderboards
	public static void RequestUserLeaderboardsInfo(int iUserId, int iGameSetId) {
		String blockName = null;
		MNWSRequestContent content = new MNWSRequestContent();
		// 9900 is the same value passed to MNDirect.init in StartQuabeLia.
		blockName = content.addAnyUserAnyGameLeaderboardGlobal(iUserId, 9900, iGameSetId, 0);
		MNWSRequestSender sender = new MNWSRequestSender(MNDirect.getSession());
		sender.sendWSRequestAuthorized(content, new QuabeLiaLeaderboardResponseHandler(blockName, iUserId));
		Util.Error("RequestUserLeaderboardsInfo(" + iUserId + ", " + iGameSetId + ")  bName:" + blockName);
	}
	
	//BuddyList
	public static void RequestFriendList() {
		String blockName = null;
		MNWSRequestContent content = new MNWSRequestContent();	    
		blockName = content.addCurrUserBuddyList();
		MNWSRequestSender sender = new MNWSRequestSender(MNDirect.getSession());
		sender.sendWSRequestAuthorized(content, new QuabeLiaBuddyListReponseHandler(blockName));
		Util.Error("!!--------------------------------!! RequestFriendList");
	}
	
	//Rooms
	public static void RequestRoomList() {
		// -1 is used when no game set id is given. The id is not part of the request; it is only
		// forwarded to QuabeLiaRoomResponseHandler.
		RequestRoomList(-1);
	}
	
	public static void RequestRoomList(int iGameSetId) {
		Util.Info("!!!!!!!! RequestRoomList(" + iGameSetId + ")");
		String blockName = null;
		MNWSRequestContent content = new MNWSRequestContent();
		blockName = content.addCurrGameRoomList();
		MNWSRequestSender sender = new MNWSRequestSender(MNDirect.getSession());
	    sender.sendWSRequestAuthorized(content, new QuabeLiaRoomResponseHandler(blockName, iGameSetId));
	}
	
	public static void RequestRoomInfo(int sfId) {
		Util.Info("!!!!!!!! RequestRoomInfo(" + sfId + ")");
		String userblockName = null;
		MNWSRequestContent content = new MNWSRequestContent();
		userblockName = content.addCurrGameRoomUserList(sfId);
		MNWSRequestSender sender = new MNWSRequestSender(MNDirect.getSession());
	    sender.sendWSRequestAuthorized(content, new QuabeLiaRoomUserListResponseHandler(userblockName, sfId));
	}
			
	//User Information
	public static void SendUserData() {
		String blockName = null;
		MNWSRequestContent requestContent = new MNWSRequestContent();
		blockName = requestContent.addCurrentUserInfo();
		MNWSRequestSender requestSender = new MNWSRequestSender(MNDirect.getSession());
		requestSender.sendWSRequestAuthorized(requestContent, new QuabeLiaMyUserInfoResponseHandler(blockName));								
	}

	public static void RefreshUserData() {
		// A null user name counts as logged out, so the game receives OnUserLogout instead of a
		// user-info request.
		if(MNDirect.getSession().getMyUserName() == null)
		{
			Util.SendMessage("OnUserLogout");
		} else {
			Util.Info("RefreshUserData");
			SendUserData();
		}
	}
	
	//UI Commands
	public static void ExecAppCommand(String command, String param) {
		MNDirect.execAppCommand(command, param);
	}
	public static void ExecUICommand(String command, String param) {
		MNDirect.getSession().execUICommand(command, param);
	}
	public static void ShowDashboard() {
		ExecUICommand("showDashboard", "");
	}
	public static void HideDashboard() {
		MNDirectUIHelper.hideDashboard();
	}
	
	//////////////////////////////////////////////////
	//GameRooms
	public static int CreateGameRoom(String roomName, int gameSetId) {
		// reqCreateBuddyRoom is only a request. The id this method returns is whatever
		// getCurrentRoomId reports straight after it, not a value taken from the create call.
		MNBuddyRoomParams buddyRoomParams = new MNBuddyRoomParams(roomName, gameSetId, "", "", "hello");
		MNDirect.getSession().reqCreateBuddyRoom(buddyRoomParams);
		Util.Error("Creating game room: " + MNDirect.getSession().getCurrentRoomId() );
		Map<String, String> parameter = new HashMap<String, String>();
		parameter.put("gameId", Integer.toString(gameSetId) );

		BingoFlurryWrapper.logEvent("NEW_ROOM", parameter);
		return MNDirect.getSession().getCurrentRoomId();
	}
	
	public static void JoinGameRoom(int sfId) {
		MNDirect.getSession().reqJoinBuddyRoom(sfId);
		Util.Info("Trying to Join in room " + sfId);
	}

	public static void StartGameWithParams(String Params, String scorePostLinkId) {
		Util.Info("----startGameWithParams(" + Params + ", " + scorePostLinkId + ")");
		// The default game set is set to the room's game set before the game starts, so SendScore
		// posts to that set.
		MNDirect.setDefaultGameSetId(MNDirect.getSession().getRoomGameSetId());
		MNGameParams gameParams = new MNGameParams(MNDirect.getSession().getRoomGameSetId(), Params, "1001", 321, 0x1000);
		MNDirect.getSession().startGameWithParams(gameParams);
	}

	public static void UpdateGameRoomCookieData(int roomSFId) {
		if (MNDirect.getGameRoomCookiesProvider() != null) {
			// Downloads cookie key 99 of the given room; the result arrives through the
			// QuabeLiaGameRoomCookiesHandler registered in StartQuabeLia.
			MNDirect.getGameRoomCookiesProvider().downloadGameRoomCookie(roomSFId, 99);
		}
	}

	public static void SetCurrentGameRoomCookie(int iKey, String sCookieData){
		if (MNDirect.getGameRoomCookiesProvider() != null) {
			MNDirect.getGameRoomCookiesProvider().setCurrentGameRoomCookie(iKey, sCookieData);
		}
	}

	public static void SetCurrentGameRoomCookie(int iSfId) {
	}
	
	//////////////////////////////////////////////////
	//ServerInfo
	public static void UpdateGameNetStats() {
		String blockName = null;
		
	    MNWSRequestContent requestContent = new MNWSRequestContent();	    
	    blockName = requestContent.addSystemGameNetStats();
	    
	    MNWSRequestSender requestSender = new MNWSRequestSender(MNDirect.getSession());
	    requestSender.sendWSRequestAuthorized(requestContent, new QuabeLiaGameNetStatsHandler(blockName));
	}
	
	public static void RequestServerTime() {
		// Asks for server info item 1; the reply goes to both server-info handlers registered in
		// StartQuabeLia.
		MNDirect.getServerInfoProvider().requestServerInfoItem(1);
	}
	
	public static void Log(String tag, String sText) {
		// Writes to the Android info log only when Util.bDebug is set.
		if(Util.bDebug)
			Log.i(tag, sText);
	}
	/**
	 * Dumps login, room, game set, game id, robot limit and the room's user list to the log.
	 */
	public static void Print(){
		Util.Error("Loggedin: " + MNDirect.isUserLoggedIn() );
		Util.Error("Roomid: " + MNDirect.getSession().getCurrentRoomId() );
		Util.Error("GameSetID: " + MNDirect.getSession().getDefaultGameSetId() );
		Util.Error("GameID: " + MNDirect.getSession().getGameId() );
		Util.Error( "ROBOT Limit: " + MNDirect.getClientRobotsProvider().getRoomRobotLimit() );
		
		MNUserInfo[] pInf = MNDirect.getSession().getRoomUserList();
		for( MNUserInfo user : pInf )
			Util.Info(user.userName + "  " + user.userId + "   " + user.userSFId);
	}
	
	
	/**
	 * Logs the session state, sets default game set 1000 and a robot limit of 3 (logging the limit
	 * before and after), then logs the state again for comparison.
	 */
	public static void Method1( ) {
		Util.Error("------------ Antes --------------");
		Print();
		Util.Error("------------ ----- --------------");
		
		MNDirect.getSession().setDefaultGameSetId( 1000 );
		Util.Error( "ROBOT Limit: " + MNDirect.getClientRobotsProvider().getRoomRobotLimit() );
		MNDirect.getClientRobotsProvider().setRoomRobotLimit( 3 );
		Util.Error( "ROBOT Limit: " + MNDirect.getClientRobotsProvider().getRoomRobotLimit() );

		Util.Error("------------  --------------");
		Print();
		Util.Error("------------ ------ --------------");
	}

	public static void Method2( ) {
		// The current room is left before a random room is requested.
		MNDirect.getSession().leaveRoom();
		MNDirect.getSession().reqJoinRandomRoom("1");
	}
	
	public static void Method3( ) {
		MNBuddyRoomParams buddyRoomParams = new MNBuddyRoomParams("SimpleTest", 1, "", "", "hello");
		MNDirect.getSession().reqCreateBuddyRoom(buddyRoomParams);
		Util.Error(  MNDirect.getSession().getCurrentRoomId()+  "" );
	}
}
