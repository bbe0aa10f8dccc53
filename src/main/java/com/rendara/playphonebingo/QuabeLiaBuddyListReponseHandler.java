/*
 * Turns a completed web-service response into one JSON message for Unity. It reads the buddy list
 * stored under the block name given at construction and adds one object per buddy to the "data"
 * key. The text goes out through Util.SendMessage as OnFriendListReceived, and a failed request
 * sends the error message as OnFriendListRequestError instead.
 */
package com.rendara.playphonebingo;

import com.quabelia.multinet.core.ws.IMNWSRequestEventHandler;
import com.quabelia.multinet.core.ws.MNWSRequestError;
import com.quabelia.multinet.core.ws.MNWSResponse;
import com.quabelia.multinet.core.ws.data.MNWSBuddyListItem;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuabeLiaBuddyListReponseHandler implements IMNWSRequestEventHandler {

    private String blockName;

    public QuabeLiaBuddyListReponseHandler(String blockName) {
        this.blockName = blockName;
    }

    @Override
    public void onRequestCompleted(MNWSResponse response) {

        List<MNWSBuddyListItem> buddyList = (List<MNWSBuddyListItem>) response
                .getDataForBlock(this.blockName);

        JSONObject JsonFinal = new JSONObject();

        for (MNWSBuddyListItem buddy : buddyList) {
            Util.Info("buddy: " + buddy.getFriendUserNickName());
            try {
                // org.json accumulate stores the first buddy under "data" as a bare object and
                // switches to an array from the second one on.
                JsonFinal.accumulate("data", Util.InfoToJsonObject(buddy.getFriendUserNickName(),
                        buddy.getFriendUserAvatarUrl(), buddy.getFriendUserId().toString(), buddy.getFriendInRoomSFId()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            // Appending null makes "data" an array even with one buddy, since accumulate then
            // wraps it as [buddy, null]; two buddies give [b1, b2, null], as the friend-list test
            // expects. With no buddies "data" is left absent.
            JsonFinal.accumulate("data", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Util.SendMessage("OnFriendListReceived", JsonFinal.toString());
    }

    @Override
    public void onRequestError(MNWSRequestError error) {
        Util.Info("BuddyListResponse: " + error.getMessage());
        Util.SendMessage("OnFriendListRequestError", error.getMessage().toString());
    }
}
