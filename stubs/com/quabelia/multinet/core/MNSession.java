/*
 * Stand-in for the QuabeLia MultiNet SDK (no registry serves it): the player's session with the
 * in-memory server. Status 0 is signed out, 1 signing in, 50 signed in, 100 in a game room; every
 * change, and every user who enters or leaves the player's room, is told to the handlers at once.
 */
package com.quabelia.multinet.core;

import android.app.Activity;

import com.quabelia.multinet.MNErrorInfo;
import com.quabelia.multinet.MNGameParams;
import com.quabelia.multinet.MNUserInfo;
import com.quabelia.multinet.providers.MNPlayerListProvider;
import com.quabelia.multinet.server.MNServer;

import java.util.ArrayList;
import java.util.List;

public class MNSession {
	public static final int MN_OFFLINE = 0;
	public static final int MN_CONNECTING = 1;
	public static final int MN_LOGGEDIN = 50;
	public static final int MN_IN_GAME_ROOM = 100;
	public static final String NOT_SIGNED_IN = "No user is signed in";

	private final int gameId;
	private final MNServer server;
	private final Activity platform;
	private final List<IMNSessionEventHandler> eventHandlers = new ArrayList<>();
	private final List<MNPlayerListProvider.IEventHandler> playerListEventHandlers = new ArrayList<>();
	private int status = MN_OFFLINE;
	private MNUserInfo myUserInfo;
	private MNServer.Room currentRoom;
	private int defaultGameSetId;

	public MNSession(int gameId, MNServer server, Activity platform) {
		this.gameId = gameId;
		this.server = server;
		this.platform = platform;
	}

	public MNServer getServer() {
		return server;
	}

	/** The activity that the session runs in: its runOnUiThread runs a task on the UI thread. */
	public Activity getPlatform() {
		return platform;
	}

	public int getGameId() {
		return gameId;
	}

	public int getDefaultGameSetId() {
		return defaultGameSetId;
	}

	public void setDefaultGameSetId(int gameSetId) {
		defaultGameSetId = gameSetId;
	}

	public void addEventHandler(IMNSessionEventHandler eventHandler) {
		eventHandlers.add(eventHandler);
	}

	public void addPlayerListEventHandler(MNPlayerListProvider.IEventHandler eventHandler) {
		playerListEventHandlers.add(eventHandler);
	}

	public boolean isUserLoggedIn() {
		return status >= MN_LOGGEDIN;
	}

	/** Signs in the player of the server's data file. */
	public void login() {
		setStatus(MN_CONNECTING);
		myUserInfo = server.player;
		setStatus(MN_LOGGEDIN);
	}

	public MNUserInfo getMyUserInfo() {
		return myUserInfo;
	}

	public String getMyUserName() {
		return myUserInfo == null ? null : myUserInfo.userName;
	}

	public void reqCreateBuddyRoom(MNBuddyRoomParams buddyRoomParams) {
		joinRoom(isUserLoggedIn() ? server.createRoom(buddyRoomParams.roomName, buddyRoomParams.gameSetId) : null);
	}

	public void reqJoinBuddyRoom(int roomSFId) {
		joinRoom(server.findRoom(roomSFId));
	}

	public void reqJoinRandomRoom(String gameSetId) {
		joinRoom(server.findRandomRoom(Integer.parseInt(gameSetId)));
	}

	private void joinRoom(MNServer.Room room) {
		if (room == null || !isUserLoggedIn()) {
			MNErrorInfo error = new MNErrorInfo(MNErrorInfo.ACTION_CODE_JOIN_GAME_ROOM, "The room can not be joined");
			for (IMNSessionEventHandler eventHandler : eventHandlers) {
				eventHandler.mnSessionErrorOccurred(error);
			}
			return;
		}
		leaveRoom();
		currentRoom = room;
		room.users.add(myUserInfo);
		setStatus(MN_IN_GAME_ROOM);
		for (IMNSessionEventHandler eventHandler : eventHandlers) {
			eventHandler.mnSessionRoomUserJoin(myUserInfo);
		}
		for (MNPlayerListProvider.IEventHandler eventHandler : playerListEventHandlers) {
			eventHandler.onPlayerJoin(myUserInfo);
		}
	}

	public void leaveRoom() {
		if (currentRoom == null) {
			return;
		}
		for (IMNSessionEventHandler eventHandler : eventHandlers) {
			eventHandler.mnSessionRoomUserLeave(myUserInfo);
		}
		for (MNPlayerListProvider.IEventHandler eventHandler : playerListEventHandlers) {
			eventHandler.onPlayerLeft(myUserInfo);
		}
		currentRoom.users.remove(myUserInfo);
		currentRoom = null;
		setStatus(MN_LOGGEDIN);
	}

	public boolean isInGameRoom() {
		return currentRoom != null;
	}

	public int getCurrentRoomId() {
		return currentRoom == null ? -1 : currentRoom.sfId;
	}

	/** The game set of the room, or the default game set outside a room. */
	public int getRoomGameSetId() {
		return currentRoom == null ? defaultGameSetId : currentRoom.gameSetId;
	}

	public MNUserInfo[] getRoomUserList() {
		return currentRoom == null ? new MNUserInfo[0] : currentRoom.users.toArray(new MNUserInfo[0]);
	}

	/** Sends the message to every user of the room, the sender included. */
	public void sendGameMessage(String message) {
		if (currentRoom != null) {
			for (IMNSessionEventHandler eventHandler : eventHandlers) {
				eventHandler.mnSessionGameMessageReceived(message, myUserInfo);
			}
		}
	}

	/** Orders the room's start with the given parameters. */
	public void startGameWithParams(MNGameParams gameParams) {
		if (currentRoom != null) {
			for (IMNSessionEventHandler eventHandler : eventHandlers) {
				eventHandler.mnSessionDoStartGameWithParams(gameParams);
			}
		}
	}

	public void execUICommand(String commandName, String commandParam) {
		for (IMNSessionEventHandler eventHandler : eventHandlers) {
			eventHandler.mnSessionExecUICommandReceived(commandName, commandParam);
		}
	}

	public void execAppCommand(String commandName, String commandParam) {
		for (IMNSessionEventHandler eventHandler : eventHandlers) {
			eventHandler.mnSessionExecAppCommandReceived(commandName, commandParam);
		}
	}

	private void setStatus(int newStatus) {
		int oldStatus = status;
		status = newStatus;
		for (IMNSessionEventHandler eventHandler : eventHandlers) {
			eventHandler.mnSessionStatusChanged(newStatus, oldStatus);
		}
	}
}
