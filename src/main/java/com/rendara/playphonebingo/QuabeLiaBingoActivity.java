/*
 * Extends Unity's player activity and publishes the running instance through the static GetSelf.
 * The activity carries a handler that turns each achievement unlock into an
 * OnPlayerAchievementUnlocked message, with the id as a decimal string.
 */
package com.rendara.playphonebingo;

import android.os.Bundle;

import com.quabelia.multinet.IMNDirectEventHandler;
import com.quabelia.multinet.providers.MNAchievementsProvider;
import com.unity3d.player.UnityPlayerActivity;

public class QuabeLiaBingoActivity extends UnityPlayerActivity {
	private static QuabeLiaBingoActivity pSelf;

	public QuabeLiaDirectEventHandler pEventHandler = new QuabeLiaDirectEventHandler();

	public static QuabeLiaBingoActivity GetSelf() {
		return pSelf;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set only after super.onCreate, so GetSelf gives null before the first onCreate; a later
		// activity overwrites the earlier one.
		pSelf = this;
	}

	public static class QuabeLiaDirectEventHandler implements IMNDirectEventHandler, MNAchievementsProvider.IEventHandler {
		@Override
		public void onPlayerAchievementUnlocked(int achievementId) {
			Util.Info("onPlayerAchievementUnlocked(" + achievementId + ")");
			Util.SendMessage("OnPlayerAchievementUnlocked", Integer.toString(achievementId));
		}
	}
}
