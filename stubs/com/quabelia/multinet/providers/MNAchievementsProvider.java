/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): the player's achievements, kept by the server. */
package com.quabelia.multinet.providers;

import com.quabelia.multinet.core.MNSession;

import java.util.ArrayList;
import java.util.List;

public class MNAchievementsProvider {
	public static class PlayerAchievementInfo {
		public final int id;

		public PlayerAchievementInfo(int id) {
			this.id = id;
		}
	}

	public interface IEventHandler {
		void onPlayerAchievementUnlocked(int achievementId);
	}

	private final MNSession session;
	private final List<IEventHandler> eventHandlers = new ArrayList<>();

	public MNAchievementsProvider(MNSession session) {
		this.session = session;
	}

	public void addEventHandler(IEventHandler eventHandler) {
		eventHandlers.add(eventHandler);
	}

	/** The signed-in player's unlocked achievements; none when signed out. */
	public PlayerAchievementInfo[] getPlayerAchievementsList() {
		if (!session.isUserLoggedIn()) {
			return new PlayerAchievementInfo[0];
		}
		List<Integer> unlocked = session.getServer().achievements;
		PlayerAchievementInfo[] list = new PlayerAchievementInfo[unlocked.size()];
		for (int i = 0; i < list.length; i++) {
			list[i] = new PlayerAchievementInfo(unlocked.get(i));
		}
		return list;
	}

	public void unlockPlayerAchievement(int achievementId) {
		List<Integer> unlocked = session.getServer().achievements;
		if (session.isUserLoggedIn() && !unlocked.contains(achievementId)) {
			unlocked.add(achievementId);
			for (IEventHandler eventHandler : eventHandlers) {
				eventHandler.onPlayerAchievementUnlocked(achievementId);
			}
		}
	}
}
