/*
 * Exercises room flows through QuabeLiaFacade after signIn, checking room state through the
 * facade's getters and what reached Unity through last and json. Because signIn clears the log,
 * flurry() sees only the events raised after sign-in.
 */
package com.rendara.playphonebingo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quabelia.multinet.MNDirect;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class RoomsTest extends QuabeLiaTestCase {
	@Test
	public void createGameRoomEntersItAndEachEntryAndLeaveReachesUnityTwice() throws Exception {
		signIn();
		int roomId = QuabeLiaFacade.CreateGameRoom("Friday bingo", 3);

		assertTrue(QuabeLiaFacade.IsInGameRoom());
		assertEquals(roomId, QuabeLiaFacade.GetCurrentRoomId());
		// Each entry reaches Unity twice: once as JSON with the user id, and once as a
		// semicolon-joined line starting with the same id and name.
		assertEquals(Integer.toString(roomId), last("OnPlayerEnterRoom"));
		// The list holds one entry, the event name followed by its parameter map, because signIn
		// cleared the earlier log lines.
		assertEquals("[NEW_ROOM {gameId=3}]", flurry().toString());
		assertEquals("1001", json("OnUserJoinRoom").getString("id"));
		assertEquals("1001;BingoPlayer;11", last("onPlayerJoin"));

		QuabeLiaFacade.LeaveRoom();
		assertFalse(QuabeLiaFacade.IsInGameRoom());
		// -1 is what the facade reports when no room is current.
		assertEquals(-1, QuabeLiaFacade.GetCurrentRoomId());
		assertEquals("1001", json("OnUserLeftRoom").getString("id"));
		assertEquals("1001;BingoPlayer;11", last("onPlayerLeft"));

		// The room outlives its creator leaving, so it can be joined again by the id
		// CreateGameRoom returned.
		QuabeLiaFacade.JoinGameRoom(roomId);
		assertEquals(roomId, QuabeLiaFacade.GetCurrentRoomId());
	}

	@Test
	public void joinRandomRoomJoinsAnOpenRoomOfGameSetZeroWithItsPlayers() {
		signIn();
		QuabeLiaFacade.JoinRandomRoom();
		assertEquals(2, QuabeLiaFacade.GetCurrentRoomId());

		// Util.bDebug is static, so the finally resets it even if the call throws; otherwise the
		// debug logging would leak into later tests.
		Util.bDebug = true;
		try {
			QuabeLiaFacade.GetPlayerList();
		} finally {
			Util.bDebug = false;
		}
		List<String> players = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UniDroidActivity")) {
			if (item.msg.startsWith("Name:")) {
				players.add(item.msg);
			}
		}
		// The other players come first and the signed-in player last, each logged as "Name:<name>
		// ID:<id>".
		assertEquals("[Name:Marta ID:2001, Name:Sofia ID:2003, Name:BingoPlayer ID:1001]", players.toString());
	}

	@Test
	public void joinsThatCanNotBeMadeFail() {
		// Signed out, even an existing room can't be joined; the failure message is empty.
		QuabeLiaFacade.JoinGameRoom(2);
		assertEquals("", last("OnPlayerJoinGameFailed"));
		assertFalse(QuabeLiaFacade.IsInGameRoom());

		signIn();
		// Signed in, an id the server does not know fails the same way.
		QuabeLiaFacade.JoinGameRoom(42);
		assertEquals("", last("OnPlayerJoinGameFailed"));
		assertFalse(QuabeLiaFacade.IsInGameRoom());
	}

	@Test
	public void gameMessagesReachTheSenderToo() {
		signIn();
		QuabeLiaFacade.JoinGameRoom(2);
		// Both send paths echo the message back to the sender as OnGameMessageReceived.
		QuabeLiaFacade.SendGameMessage("B-12");
		assertEquals("B-12", last("OnGameMessageReceived"));
		QuabeLiaFacade.SendMessageToRoom("N-40");
		assertEquals("N-40", last("OnGameMessageReceived"));
	}

	@Test
	public void startGameWithParamsTellsUnityTheRoomsGameSet() throws Exception {
		signIn();
		QuabeLiaFacade.CreateGameRoom("Blackout", 4);
		QuabeLiaFacade.StartGameWithParams("cards=2", "55");

		JSONObject start = json("OnStartGameWithParams");
		assertEquals("cards=2", start.getString("gameSetParams"));
		// gameSetId comes from the room's game set 4, not from the "55" argument; scorePostLinkId
		// is the player's id, 1001.
		assertEquals("4", start.getString("gameSetId"));
		assertEquals("1001", start.getString("scorePostLinkId"));
		assertEquals(4, MNDirect.getDefaultGameSetId());

		// A null parameter string leaves the key out, since org.json drops keys put with null.
		QuabeLiaFacade.StartGameWithParams(null, "55");
		start = json("OnStartGameWithParams");
		assertFalse(start.has("gameSetParams"));
		assertEquals("4", start.getString("gameSetId"));
		assertEquals("1001", start.getString("scorePostLinkId"));
	}

	@Test
	public void gameRoomCookies() throws Exception {
		signIn();
		int roomId = QuabeLiaFacade.CreateGameRoom("Friday bingo", 3);
		QuabeLiaFacade.SetCurrentGameRoomCookie(99, "row=3");
		assertEquals("row=3", json("OnGameRoomCookieUpdated").getString("newCookieValue"));

		QuabeLiaFacade.UpdateGameRoomCookieData(roomId);
		assertEquals("row=3", json("OnGameRoomCookieDownload").getString("cookie"));
		QuabeLiaFacade.UpdateGameRoomCookieData(2);
		// Room 2 has no cookie set, and its cookie reads as the text "null".
		assertEquals("null", json("OnGameRoomCookieDownload").getString("cookie"));
		QuabeLiaFacade.UpdateGameRoomCookieData(42);
		// An unknown room goes to the failure message, which echoes the requested id.
		assertEquals("42", json("OnGameRoomCookieDownloadFail").getString("roomSFId"));
	}

	@Test
	public void debugMethodsRunThrough() {
		signIn();
		QuabeLiaFacade.Method1();
		assertEquals(3, MNDirect.getClientRobotsProvider().getRoomRobotLimit());
		assertEquals(1000, MNDirect.getDefaultGameSetId());

		// The call puts the player in a newly made room, whose id is above the data file's rooms 1
		// and 2.
		QuabeLiaFacade.Method3();
		int roomId = QuabeLiaFacade.GetCurrentRoomId();
		assertTrue(roomId > 2);
		QuabeLiaFacade.Method2();
		assertEquals(roomId, QuabeLiaFacade.GetCurrentRoomId());
		// Only has to run without throwing.
		QuabeLiaFacade.Print();
	}
}
