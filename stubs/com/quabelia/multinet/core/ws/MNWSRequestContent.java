/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): the blocks of a web-service request, each computed by the server from its state. */
package com.quabelia.multinet.core.ws;

import com.quabelia.multinet.MNUserInfo;
import com.quabelia.multinet.core.ws.data.MNWSBuddyListItem;
import com.quabelia.multinet.core.ws.data.MNWSCurrentUserInfo;
import com.quabelia.multinet.core.ws.data.MNWSLeaderboardListItem;
import com.quabelia.multinet.core.ws.data.MNWSRoomListItem;
import com.quabelia.multinet.core.ws.data.MNWSRoomUserInfoItem;
import com.quabelia.multinet.core.ws.data.MNWSSystemGameNetStats;
import com.quabelia.multinet.core.ws.data.MNWSUserGameCookie;
import com.quabelia.multinet.server.MNServer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

public class MNWSRequestContent {
	final Map<String, Function<MNServer, Object>> blocks = new LinkedHashMap<>();

	private String add(String name, Function<MNServer, Object> block) {
		String blockName = name + blocks.size();
		blocks.put(blockName, block);
		return blockName;
	}

	public String addCurrentUserInfo() {
		return add("currentUser", server -> new MNWSCurrentUserInfo(server.playerGuest ? 0 : 1, server.playerGamePoints));
	}

	/** The cookies kept for those keys of those users. */
	public String addAnyUserGameCookies(long[] userIds, int[] cookieKeys) {
		return add("anyUserGameCookies", server -> {
			List<MNWSUserGameCookie> list = new ArrayList<>();
			for (long userId : userIds) {
				for (int key : cookieKeys) {
					String value = server.cookiesOf(userId).get(key);
					if (value != null) {
						list.add(new MNWSUserGameCookie(userId, key, value));
					}
				}
			}
			return list;
		});
	}

	/** The game set's leaderboard of all time, best first; the server keeps one game and high scores of all time only. */
	public String addAnyUserAnyGameLeaderboardGlobal(long userId, int gameId, int gameSetId, int period) {
		return add("anyUserAnyGameLeaderboardGlobal", server -> {
			List<Map.Entry<Long, Long>> scores = new ArrayList<>(server.highScores.getOrDefault(gameSetId, Map.of()).entrySet());
			scores.sort(Map.Entry.<Long, Long>comparingByValue().reversed());
			List<MNWSLeaderboardListItem> list = new ArrayList<>();
			for (Map.Entry<Long, Long> score : scores) {
				boolean isPlayer = score.getKey() == server.player.userId;
				String achievements = isPlayer ? server.achievements.stream().map(String::valueOf).collect(Collectors.joining(",")) : "";
				list.add(new MNWSLeaderboardListItem(score.getKey(), server.users.get(score.getKey()).userName, gameSetId,
						(long) list.size() + 1, score.getValue(), achievements));
			}
			return list;
		});
	}

	public String addCurrUserBuddyList() {
		return add("currUserBuddyList", server -> {
			List<MNWSBuddyListItem> list = new ArrayList<>();
			for (long buddyId : server.buddyIds) {
				MNUserInfo buddy = server.users.get(buddyId);
				int roomSFId = -1;
				for (MNServer.Room room : server.rooms) {
					if (room.users.contains(buddy)) {
						roomSFId = room.sfId;
					}
				}
				list.add(new MNWSBuddyListItem(buddy.userId, buddy.userName, buddy.getAvatarUrl(), roomSFId));
			}
			return list;
		});
	}

	public String addCurrGameRoomList() {
		return add("currGameRoomList", server -> {
			List<MNWSRoomListItem> list = new ArrayList<>();
			for (MNServer.Room room : server.rooms) {
				list.add(new MNWSRoomListItem(room.sfId, room.name, room.gameSetId, room.lobby, room.users.size()));
			}
			return list;
		});
	}

	/** The users of the room; none where the room is unknown. */
	public String addCurrGameRoomUserList(int roomSFId) {
		return add("currGameRoomUserList", server -> {
			List<MNWSRoomUserInfoItem> list = new ArrayList<>();
			MNServer.Room room = server.findRoom(roomSFId);
			for (MNUserInfo user : room == null ? List.<MNUserInfo>of() : room.users) {
				list.add(new MNWSRoomUserInfoItem(user.userId, user.userName, user.getAvatarUrl(), roomSFId));
			}
			return list;
		});
	}

	/** Online: the signed-in player and every user in a room. */
	public String addSystemGameNetStats() {
		return add("systemGameNetStats", server -> {
			Set<Long> online = new HashSet<>();
			online.add(server.player.userId);
			for (MNServer.Room room : server.rooms) {
				for (MNUserInfo user : room.users) {
					online.add(user.userId);
				}
			}
			return new MNWSSystemGameNetStats((long) online.size(), (long) server.rooms.size(), (long) server.users.size());
		});
	}
}
