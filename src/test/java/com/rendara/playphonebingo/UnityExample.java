package com.rendara.playphonebingo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does Unity's part and no more. It launches the game's activity, makes the facade calls
 * that the game's scripts make, and prints every message that reached Unity.
 * Run it with: mvn -B -q test -Dtest=UnityExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	@Test
	public void playOneRound() {
		Robolectric.buildActivity(QuabeLiaBingoActivity.class).setup();
		QuabeLiaFacade.StartQuabeLia();
		QuabeLiaFacade.ShowDashboard();
		QuabeLiaFacade.RequestServerTime();
		int roomId = QuabeLiaFacade.CreateGameRoom("Friday bingo", 1);
		QuabeLiaFacade.SendGameMessage("B-12");
		QuabeLiaFacade.StartGameWithParams("cards=2", "0");
		QuabeLiaFacade.SendScore(4200);
		QuabeLiaFacade.RequestUserLeaderboardsInfo(1001, 1);
		QuabeLiaFacade.RequestRoomInfo(roomId);
		QuabeLiaFacade.LeaveRoom();
		QuabeLiaFacade.PurchasePack(11, 1);
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			System.out.println(item.msg);
		}
	}
}
