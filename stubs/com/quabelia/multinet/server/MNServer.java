/*
 * Stand-in for the QuabeLia MultiNet game server (no registry serves it): one small in-memory server
 * for a single device. What only a server has (the player who signs in, other users, buddies, open
 * rooms, high scores, cookies, virtual items and shop packs) is read from multinet-server.json on the
 * class path; the rest of its state comes from the calls that the SDK's client classes make.
 */
package com.quabelia.multinet.server;

import com.quabelia.multinet.MNUserInfo;
import com.quabelia.multinet.providers.MNVItemsProvider;
import com.quabelia.multinet.providers.MNVShopProvider;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MNServer {
	public static class Room {
		public final int sfId;
		public final String name;
		public final int gameSetId;
		public final boolean lobby;
		public final List<MNUserInfo> users = new ArrayList<>();
		public final Map<Integer, String> cookies = new HashMap<>();

		Room(int sfId, String name, int gameSetId, boolean lobby) {
			this.sfId = sfId;
			this.name = name;
			this.gameSetId = gameSetId;
			this.lobby = lobby;
		}
	}

	public MNUserInfo player;
	public boolean playerGuest;
	public int playerGamePoints;
	/** The player's unlocked achievements. */
	public final List<Integer> achievements = new ArrayList<>();
	/** The player's count of each virtual item. */
	public final Map<Integer, Long> vItems = new LinkedHashMap<>();
	public final Map<Long, MNUserInfo> users = new LinkedHashMap<>();
	public final List<Long> buddyIds = new ArrayList<>();
	public final List<Room> rooms = new ArrayList<>();
	/** High scores: game set, then user, to score. */
	public final Map<Integer, Map<Long, Long>> highScores = new HashMap<>();
	/** Game cookies: user, then key, to value. */
	public final Map<Long, Map<Integer, String>> cookies = new HashMap<>();
	public final List<MNVShopProvider.VShopPackInfo> packs = new ArrayList<>();
	public final Map<Integer, String> packImageUrls = new HashMap<>();

	public MNServer() {
		try (InputStream in = MNServer.class.getResourceAsStream("/multinet-server.json")) {
			JSONObject data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			JSONObject me = data.getJSONObject("player");
			player = addUser(me);
			playerGuest = me.getBoolean("guest");
			playerGamePoints = me.getInt("gamePoints");
			JSONArray list = data.getJSONArray("users");
			for (int i = 0; i < list.length(); i++) {
				addUser(list.getJSONObject(i));
			}
			list = data.getJSONArray("buddies");
			for (int i = 0; i < list.length(); i++) {
				buddyIds.add(list.getLong(i));
			}
			list = data.getJSONArray("rooms");
			for (int i = 0; i < list.length(); i++) {
				JSONObject room = list.getJSONObject(i);
				Room open = new Room(room.getInt("sfId"), room.getString("name"), room.getInt("gameSetId"), room.getBoolean("lobby"));
				JSONArray inRoom = room.getJSONArray("users");
				for (int j = 0; j < inRoom.length(); j++) {
					open.users.add(users.get(inRoom.getLong(j)));
				}
				rooms.add(open);
			}
			JSONObject scores = data.getJSONObject("highScores");
			for (Iterator<String> gameSets = scores.keys(); gameSets.hasNext();) {
				String gameSet = gameSets.next();
				JSONObject scoreOfUser = scores.getJSONObject(gameSet);
				for (Iterator<String> userIds = scoreOfUser.keys(); userIds.hasNext();) {
					String userId = userIds.next();
					postScore(Integer.parseInt(gameSet), Long.parseLong(userId), scoreOfUser.getLong(userId));
				}
			}
			JSONObject userCookies = data.getJSONObject("cookies");
			for (Iterator<String> userIds = userCookies.keys(); userIds.hasNext();) {
				String userId = userIds.next();
				JSONObject cookieOfKey = userCookies.getJSONObject(userId);
				for (Iterator<String> keys = cookieOfKey.keys(); keys.hasNext();) {
					String key = keys.next();
					cookiesOf(Long.parseLong(userId)).put(Integer.parseInt(key), cookieOfKey.getString(key));
				}
			}
			list = data.getJSONArray("vItems");
			for (int i = 0; i < list.length(); i++) {
				vItems.put(list.getJSONObject(i).getInt("id"), list.getJSONObject(i).getLong("count"));
			}
			list = data.getJSONArray("packs");
			for (int i = 0; i < list.length(); i++) {
				JSONObject pack = list.getJSONObject(i);
				JSONArray items = pack.getJSONArray("delivery");
				MNVShopProvider.VShopDeliveryInfo[] delivery = new MNVShopProvider.VShopDeliveryInfo[items.length()];
				for (int j = 0; j < delivery.length; j++) {
					delivery[j] = new MNVShopProvider.VShopDeliveryInfo(items.getJSONObject(j).getInt("vItemId"), items.getJSONObject(j).getLong("amount"));
				}
				packs.add(new MNVShopProvider.VShopPackInfo(pack.getInt("id"), pack.getString("name"), pack.getString("description"),
						pack.getInt("categoryId"), pack.getInt("priceItemId"), pack.getLong("priceValue"), delivery, pack.getString("appParams")));
				packImageUrls.put(pack.getInt("id"), pack.getString("imageUrl"));
			}
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("multinet-server.json can not be read", e);
		}
	}

	private MNUserInfo addUser(JSONObject user) throws JSONException {
		MNUserInfo info = new MNUserInfo(user.getLong("id"), user.getInt("sfId"), user.getString("name"), user.getString("avatarUrl"));
		users.put(info.userId, info);
		return info;
	}

	public Map<Integer, String> cookiesOf(long userId) {
		return cookies.computeIfAbsent(userId, id -> new HashMap<>());
	}

	public Room findRoom(int sfId) {
		for (Room room : rooms) {
			if (room.sfId == sfId) {
				return room;
			}
		}
		return null;
	}

	/** An open game room (not a lobby) of the game set, or null where there is none. */
	public Room findRandomRoom(int gameSetId) {
		for (Room room : rooms) {
			if (!room.lobby && room.gameSetId == gameSetId) {
				return room;
			}
		}
		return null;
	}

	public Room createRoom(String name, int gameSetId) {
		int sfId = 1;
		for (Room room : rooms) {
			sfId = Math.max(sfId, room.sfId + 1);
		}
		Room room = new Room(sfId, name, gameSetId, false);
		rooms.add(room);
		return room;
	}

	/** Keeps the score as the user's high score in the game set when it beats the one kept. */
	public void postScore(int gameSetId, long userId, long score) {
		highScores.computeIfAbsent(gameSetId, id -> new HashMap<>()).merge(userId, score, Math::max);
	}

	/** Applies every change to the player's items, or none where an item is unknown or would fall below zero. */
	public boolean transact(MNVItemsProvider.TransactionVItemInfo[] changes) {
		Map<Integer, Long> counts = new HashMap<>(vItems);
		for (MNVItemsProvider.TransactionVItemInfo change : changes) {
			Long count = counts.get(change.id);
			if (count == null || count + change.delta < 0) {
				return false;
			}
			counts.put(change.id, count + change.delta);
		}
		vItems.putAll(counts);
		return true;
	}
}
