/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): the static entry point that makes the session and its providers. */
package com.quabelia.multinet;

import android.app.Activity;

import com.quabelia.multinet.core.MNSession;
import com.quabelia.multinet.providers.MNAchievementsProvider;
import com.quabelia.multinet.providers.MNClientRobotsProvider;
import com.quabelia.multinet.providers.MNGameCookiesProvider;
import com.quabelia.multinet.providers.MNGameRoomCookiesProvider;
import com.quabelia.multinet.providers.MNPlayerListProvider;
import com.quabelia.multinet.providers.MNServerInfoProvider;
import com.quabelia.multinet.providers.MNVItemsProvider;
import com.quabelia.multinet.providers.MNVShopProvider;
import com.quabelia.multinet.server.MNServer;

public class MNDirect {
	private static MNSession session;
	private static MNAchievementsProvider achievementsProvider;
	private static MNGameCookiesProvider gameCookiesProvider;
	private static MNGameRoomCookiesProvider gameRoomCookiesProvider;
	private static MNVItemsProvider vItemsProvider;
	private static MNVShopProvider vShopProvider;
	private static MNServerInfoProvider serverInfoProvider;
	private static MNPlayerListProvider playerListProvider;
	private static MNClientRobotsProvider clientRobotsProvider;

	public static void init(int gameId, String gameSecret, IMNDirectEventHandler eventHandler, Activity activity) {
		session = new MNSession(gameId, new MNServer(), activity);
		achievementsProvider = new MNAchievementsProvider(session);
		gameCookiesProvider = new MNGameCookiesProvider(session);
		gameRoomCookiesProvider = new MNGameRoomCookiesProvider(session);
		vItemsProvider = new MNVItemsProvider(session);
		vShopProvider = new MNVShopProvider(session);
		serverInfoProvider = new MNServerInfoProvider();
		playerListProvider = new MNPlayerListProvider(session);
		clientRobotsProvider = new MNClientRobotsProvider();
	}

	public static MNSession getSession() {
		return session;
	}

	public static MNAchievementsProvider getAchievementsProvider() {
		return achievementsProvider;
	}

	public static MNGameCookiesProvider getGameCookiesProvider() {
		return gameCookiesProvider;
	}

	public static MNGameRoomCookiesProvider getGameRoomCookiesProvider() {
		return gameRoomCookiesProvider;
	}

	public static MNVItemsProvider getVItemsProvider() {
		return vItemsProvider;
	}

	public static MNVShopProvider getVShopProvider() {
		return vShopProvider;
	}

	public static MNServerInfoProvider getServerInfoProvider() {
		return serverInfoProvider;
	}

	public static MNPlayerListProvider getPlayerListProvider() {
		return playerListProvider;
	}

	public static MNClientRobotsProvider getClientRobotsProvider() {
		return clientRobotsProvider;
	}

	public static boolean isUserLoggedIn() {
		return session.isUserLoggedIn();
	}

	public static void sendGameMessage(String message) {
		session.sendGameMessage(message);
	}

	public static void setDefaultGameSetId(int gameSetId) {
		session.setDefaultGameSetId(gameSetId);
	}

	public static int getDefaultGameSetId() {
		return session.getDefaultGameSetId();
	}

	/** Keeps the score as the player's high score in the default game set when it beats the one kept. */
	public static void postGameScore(long score) {
		if (session.isUserLoggedIn()) {
			session.getServer().postScore(session.getDefaultGameSetId(), session.getMyUserInfo().userId, score);
		}
	}

	public static void execAppCommand(String commandName, String commandParam) {
		session.execAppCommand(commandName, commandParam);
	}
}
