/*
 * Checks sign-in, dashboard commands, user data refresh, achievements and the icon through
 * QuabeLiaFacade. Each test starts signed out, and ShowDashboard is what signs the player in.
 */
package com.rendara.playphonebingo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quabelia.multinet.MNDirectUIHelper;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;

public class SignInTest extends QuabeLiaTestCase {
	@Test
	public void showDashboardSignsInThePlayerAndTellsUnity() throws Exception {
		assertFalse(QuabeLiaFacade.IsUserLoggedIn());
		QuabeLiaFacade.ShowDashboard();

		// The login start reaches Unity with an empty message.
		assertTrue(unity().contains("OnUserStartLogin: "));
		JSONObject player = json("OnUserChanged");
		assertEquals("BingoPlayer", player.getString("name"));
		assertEquals("https://avatars.quabelia.example/1001.png", player.getString("avatarUrl"));
		assertEquals("1001", player.getString("id"));
		assertEquals("100", player.getString("bingoGold"));
		assertEquals("120", player.getString("gamePoints"));
		assertFalse(player.getBoolean("guest"));
		assertTrue(QuabeLiaFacade.IsUserLoggedIn());
		// Once sign-in is done, ShowDashboard leaves the dashboard hidden again.
		assertFalse(MNDirectUIHelper.isDashboardVisible());
	}

	@Test
	public void eachJumpCommandShowsTheDashboard() {
		// This command signs the player in.
		QuabeLiaFacade.ExecAppCommand("jumpToLoginWithQuabeLia", "");
		assertTrue(QuabeLiaFacade.IsUserLoggedIn());
		for (String command : Arrays.asList("jumpToAchievements", "jumpToLoginWithFacebook", "jumpToUserProfile")) {
			// Hiding first makes each assertion depend on that one command alone.
			QuabeLiaFacade.HideDashboard();
			QuabeLiaFacade.ExecAppCommand(command, "");
			assertTrue(command, MNDirectUIHelper.isDashboardVisible());
		}
		QuabeLiaFacade.HideDashboard();
		// An unknown command does not show the dashboard.
		QuabeLiaFacade.ExecAppCommand("jumpToNowhere", "");
		assertFalse(MNDirectUIHelper.isDashboardVisible());
	}

	@Test
	public void refreshUserDataSignedOutAndSignedIn() throws Exception {
		// Signed out, a refresh reports a logout and a user-data request reports an error.
		QuabeLiaFacade.RefreshUserData();
		assertEquals("", last("OnUserLogout"));
		QuabeLiaFacade.SendUserData();
		assertEquals("No user is signed in", last("OnMyUserInfoRequestError"));

		signIn();
		QuabeLiaFacade.RefreshUserData();
		assertEquals("1001", json("OnUserChanged").getString("id"));
	}

	@Test
	public void achievementsUnlockOncePerIdAndOnlySignedIn() {
		// Signed out, AchieveItem returns false and nothing is recorded.
		assertFalse(QuabeLiaFacade.AchieveItem(5));
		assertEquals("", QuabeLiaFacade.GetUnlockedAchievemet());

		signIn();
		assertTrue(QuabeLiaFacade.AchieveItem(5));
		assertEquals("5", last("OnPlayerAchievementUnlocked"));
		// A repeated id returns false, so each id unlocks once.
		assertFalse(QuabeLiaFacade.AchieveItem(5));
		assertTrue(QuabeLiaFacade.AchieveItem(7));
		// The ids are listed in unlock order, each followed by ";"; the text is empty when none
		// are unlocked.
		assertEquals("5;7;", QuabeLiaFacade.GetUnlockedAchievemet());
	}

	@Test
	public void iconVisibility() {
		// The icon starts hidden.
		assertFalse(QuabeLiaFacade.IsIconVisible());
		QuabeLiaFacade.SetIconVisibility(true);
		assertTrue(QuabeLiaFacade.IsIconVisible());
		QuabeLiaFacade.SetIconVisibility(false);
		assertFalse(QuabeLiaFacade.IsIconVisible());
	}
}
