/*
 * Searches a leaderboard response for one user's entry and reports it as an
 * OnPlayerLeaderboardInfoReceived JSON message with game set, place, achievements, high score and
 * user id. Every entry scanned before the match is logged. When the list is null, empty or lacks
 * the user, the same message goes out with an empty payload. Request errors send
 * OnPlayerLeaderboardInfoError with the error text.
 */
package com.rendara.playphonebingo.handlers;

import com.rendara.playphonebingo.Util;
import com.quabelia.multinet.core.ws.IMNWSRequestEventHandler;
import com.quabelia.multinet.core.ws.MNWSRequestError;
import com.quabelia.multinet.core.ws.MNWSResponse;
import com.quabelia.multinet.core.ws.data.MNWSLeaderboardListItem;

import java.util.List;

public class QuabeLiaLeaderboardResponseHandler implements IMNWSRequestEventHandler {

    private String blockName;
    /**
     * Id of the wanted user, compared against each entry's user id.
     */
    private int iUserId;


    public QuabeLiaLeaderboardResponseHandler(String blockName, int iUserId) {
        this.blockName = blockName;
        this.iUserId = iUserId;
    }

    @Override
    public void onRequestCompleted(MNWSResponse response) {

        boolean userFound = false;
        List<MNWSLeaderboardListItem> outVal = (List<MNWSLeaderboardListItem>) response
                .getDataForBlock(this.blockName);

        if (outVal != null && outVal.size() > 0) {
            for (MNWSLeaderboardListItem item : outVal) {

                Util.Error("Player : " + item.getUserNickName() + "ID : " + item.getUserId() + " score: " + item.getOutHiScoreText() + " achieveList:" + item.getUserAchievementsList() + " userPlace:" + item.getOutUserPlace());

                // The entry's id is unboxed and the int id is widened to long for the comparison.
                // For example, with entries 5 then 7 and iUserId 7, entry 5 is logged and skipped,
                // then entry 7 is sent and the loop stops, so only the first match is reported.
                if (Long.compare(item.getUserId(), iUserId) == 0) {
                    Util.SendJsonMessage("OnPlayerLeaderboardInfoReceived", Util.MakeJsonObj(
                            item.getGamesetId().toString(), "gameSetId",
                            item.getOutUserPlace().toString(), "userPlace",
                            item.getUserAchievementsList(), "achievementList",
                            item.getOutHiScore().toString(), "highScore",
                            item.getUserId().toString(), "userId")
                    );
                    userFound = true;
                    break;
                }
            }
        }
        // Covers a null list, an empty list (the loop never runs, so userFound stays false) and a
        // list without the user.
        if (outVal == null || !userFound) {
            Util.SendMessage("OnPlayerLeaderboardInfoReceived", "");
        }
    }

    @Override
    public void onRequestError(MNWSRequestError error) {
        Util.Info("LeaderboardResponse: " + error.getMessage());
        Util.SendMessage("OnPlayerLeaderboardInfoError", error.getMessage().toString());
    }
}
