/*
 * Covers the web-service requests made through QuabeLiaFacade: cookies, scores, friends, rooms,
 * statistics and server time. Each request ends in a success or an error message to Unity. Signed
 * out, most of them report "No user is signed in".
 */
package com.rendara.playphonebingo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rendara.playphonebingo.handlers.ServerInfoEventHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class WebServiceTest extends QuabeLiaTestCase {
	@Test
	public void userDataIsKeptPerKey() throws Exception {
		QuabeLiaFacade.SetUserData(1, "level=3");
		assertEquals("No user is signed in", json("onGameCookieUploadFailedWithError").getString("error"));
		QuabeLiaFacade.RequestUserData(1);
		// The download error carries its text under "cookie", not "error".
		assertEquals("No user is signed in", json("onGameCookieDownloadFailedWithError").getString("cookie"));

		signIn();
		QuabeLiaFacade.SetUserData(1, "level=3");
		assertEquals("1", json("onGameCookieUploadSucceeded").getString("key"));
		QuabeLiaFacade.RequestUserData(1);
		assertEquals("level=3", json("onGameCookieDownloadSucceeded").getString("cookie"));
		QuabeLiaFacade.RequestUserData(2);
		// A key never set reads as "null".
		assertEquals("null", json("onGameCookieDownloadSucceeded").getString("cookie"));
	}

	@Test
	public void userCookiesOfThePlayerAndOfOtherUsers() throws Exception {
		signIn();
		QuabeLiaFacade.SetUserData(1, "level=3");
		QuabeLiaFacade.RequestUserCookies(1001, new int[] {1, 2});
		JSONObject own = json("OnUserCookieInfoReceived");
		assertEquals(1001, own.getLong("userId"));
		assertEquals("level=3", own.getJSONArray("data").getJSONObject(0).getString("value"));
		// Key 2 was never set, so its entry in "data" is null while the array still has one slot
		// per requested key.
		assertTrue(own.getJSONArray("data").isNull(1));

		// User 2001's keys 2 and 3 both come from the server's data.
		QuabeLiaFacade.RequestUserCookies(2001, new int[] {2, 3});
		JSONArray other = json("OnUserCookieInfoReceived").getJSONArray("data");
		assertEquals(2, other.length());
		assertEquals("card=classic", other.getJSONObject(0).getString("value"));

		QuabeLiaFacade.RequestUserCookies(2002, new int[] {1});
		// For user 2002 the message is empty.
		assertEquals("", last("OnUserCookieInfoReceived"));
	}

	@Test
	public void sendScoreKeepsTheHighScoreThatTheLeaderboardPlaces() throws Exception {
		signIn();
		QuabeLiaFacade.AchieveItem(4);
		QuabeLiaFacade.SetGameID(0);
		QuabeLiaFacade.SendScore(4000);
		// 3500 does not beat 4000, so the kept high score stays 4000.
		QuabeLiaFacade.SendScore(3500);
		QuabeLiaFacade.RequestUserLeaderboardsInfo(1001, 0);
		JSONObject info = json("OnPlayerLeaderboardInfoReceived");
		// With 4000 the player holds second place in game set 0, and the achievement list carries
		// the id unlocked above.
		assertEquals("2", info.getString("userPlace"));
		assertEquals("4000", info.getString("highScore"));
		assertEquals("4", info.getString("achievementList"));

		QuabeLiaFacade.RequestUserLeaderboardsInfo(2002, 1);
		// Asking for user 2002 in game set 1 gives an empty message.
		assertEquals("", last("OnPlayerLeaderboardInfoReceived"));
	}

	@Test
	public void friendListSendsThePlayersBuddies() throws Exception {
		signIn();
		QuabeLiaFacade.RequestFriendList();
		JSONArray buddies = json("OnFriendListReceived").getJSONArray("data");
		assertEquals(3, buddies.length());
		assertEquals("Marta", buddies.getJSONObject(0).getString("name"));
		assertEquals("2003", buddies.getJSONObject(1).getString("id"));
		// Two buddies plus the trailing null that the buddy-list handler appends make three
		// entries.
		assertTrue(buddies.isNull(2));
	}

	@Test
	public void roomListKeepsLobbiesAndRoomsOfTheGameSet() throws Exception {
		signIn();
		QuabeLiaFacade.CreateGameRoom("Mine", 3);
		QuabeLiaFacade.RequestRoomList(3);
		JSONArray rooms = json("OnRoomListUpdate").getJSONArray("data");
		// Game set 3 lists its lobby first, then the room just made, three entries in all.
		assertEquals(3, rooms.length());
		assertEquals("Lobby", rooms.getJSONObject(0).getString("name"));
		assertEquals("Mine", rooms.getJSONObject(1).getString("name"));

		QuabeLiaFacade.RequestRoomList();
		// Without a game set the list has four rooms.
		assertEquals(4, json("OnRoomListUpdate").getJSONArray("data").length());
	}

	@Test
	public void roomInfoSendsTheRoomsUsers() throws Exception {
		signIn();
		QuabeLiaFacade.RequestRoomInfo(2);
		JSONObject info = json("OnRoomInfoReceived");
		assertEquals("Marta", info.getJSONArray("data").getJSONObject(0).getString("name"));
		assertEquals("Sofia", info.getJSONArray("data").getJSONObject(1).getString("name"));
		// The message echoes the requested id and the room's own id, both 2 here.
		assertEquals(2, info.getInt("requestedId"));
		assertEquals(2, info.getInt("roomId"));
	}

	@Test
	public void gameNetStatsAreCountedFromTheServer() throws Exception {
		signIn();
		QuabeLiaFacade.UpdateGameNetStats();
		JSONObject stats = json("OnGameNetStatsUpdate");
		// The data file gives 4 online users in 2 rooms out of 4 users in total.
		assertEquals("4", stats.getString("onlineUsers"));
		assertEquals("2", stats.getString("onlineRooms"));
		assertEquals("4", stats.getString("totalUsers"));

		QuabeLiaFacade.CreateGameRoom("Mine", 3);
		QuabeLiaFacade.UpdateGameNetStats();
		// A new room raises the room count from 2 to 3.
		assertEquals("3", json("OnGameNetStatsUpdate").getString("onlineRooms"));
	}

	@Test
	public void serverTimeReachesUnityWithTheServersDate() throws Exception {
		// Clearing drops the OnQuabeLiaSdkInitialized that setup sent, so the date read below must
		// come from the server-time answer.
		ShadowLog.clear();
		// Taking seconds before and after the request brackets the server's value, which therefore
		// has to be the current time.
		long before = System.currentTimeMillis() / 1000;
		QuabeLiaFacade.RequestServerTime();
		JSONObject item = json("OnServerInfoItemReceived");
		assertEquals("1", item.getString("key"));
		long seconds = item.getLong("value");
		assertTrue(seconds >= before && seconds <= System.currentTimeMillis() / 1000);

		SimpleDateFormat utc = new SimpleDateFormat("dd/MM/yyyy");
		utc.setTimeZone(TimeZone.getTimeZone("UTC"));
		// The date sent is the server time's day in UTC.
		assertEquals(utc.format(new Date(seconds * 1000)), json("OnQuabeLiaSdkInitialized").getString("date"));
	}

	@Test
	public void serverDateDoesNotTakeTheTimeOfDay() throws Exception {
		// Key 1 is the key the server time arrives under, as the test above shows. 86399 s is
		// 23:59:59 on the first day, so the date is still 01/01/1970.
		new ServerInfoEventHandler().onServerInfoItemReceived(1, "86399");
		assertEquals("01/01/1970", json("OnQuabeLiaSdkInitialized").getString("date"));
	}

	@Test
	public void requestsSignedOutEndInTheirHandlersErrors() {
		QuabeLiaFacade.RequestRoomList();
		assertEquals("No user is signed in", last("OnRoomListRequestError"));
		QuabeLiaFacade.RequestRoomInfo(2);
		assertEquals("No user is signed in", last("OnRoomInfoRequestError"));
		QuabeLiaFacade.RequestFriendList();
		assertEquals("No user is signed in", last("OnFriendListRequestError"));
		QuabeLiaFacade.RequestUserLeaderboardsInfo(1001, 0);
		assertEquals("No user is signed in", last("OnPlayerLeaderboardInfoError"));
		QuabeLiaFacade.RequestUserCookies(2001, new int[] {1});
		// The cookie request's error message is empty, unlike the others.
		assertEquals("", last("OnUserCookieInfoError"));
	}
}
