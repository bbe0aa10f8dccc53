/*
 * Converts a room list response into one OnRoomListUpdate JSON message whose data key collects one
 * object per kept room: name, game set id, lobby flag, user count and sfId. A game set given at
 * construction filters the rooms. Request errors send OnRoomListRequestError with the error text.
 */
package com.rendara.playphonebingo.handlers;

import com.rendara.playphonebingo.Util;
import com.quabelia.multinet.core.ws.IMNWSRequestEventHandler;
import com.quabelia.multinet.core.ws.MNWSRequestError;
import com.quabelia.multinet.core.ws.MNWSResponse;
import com.quabelia.multinet.core.ws.data.MNWSRoomListItem;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuabeLiaRoomResponseHandler implements IMNWSRequestEventHandler {

    private String blockName;
    /**
     * -1 turns the filter off entirely. With 3, for example, a non-lobby room in game set 5 is
     * skipped, while a lobby in game set 5 is kept.
     */
    private int iGameSet = -1;

    public QuabeLiaRoomResponseHandler(String blockName, int iGameSet) {
        this.iGameSet = iGameSet;
        this.blockName = blockName;
    }

    @Override
    public void onRequestCompleted(MNWSResponse response) {

        List<MNWSRoomListItem> roomList = (List<MNWSRoomListItem>) response
                .getDataForBlock(this.blockName);

        JSONObject JsonFinal = new JSONObject();

        for (MNWSRoomListItem data : roomList) {

            // Every room is logged, including ones the filter then skips.
            Util.Info("data: " + data.getRoomName() + "users: " + data.getRoomUserCount());

            // Lobbies are always listed; other rooms only for the requested game set
            if (iGameSet != -1 && !data.getRoomIsLobby() && iGameSet != data.getGameSetId())
                continue;

            JSONObject JsonRoom = new JSONObject();
            try {
                JsonRoom.accumulate("name", data.getRoomName());
                JsonRoom.accumulate("gameSetId", data.getGameSetId());
                JsonRoom.accumulate("isLobby", data.getRoomIsLobby());
                JsonRoom.accumulate("userCount", data.getRoomUserCount());
                JsonRoom.accumulate("sfId", data.getRoomSFId());

                JsonFinal.accumulate("data", JsonRoom);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            // A trailing null is accumulated so that data is an array ending in null whenever at
            // least one room was added, even a single room. With no rooms the key stays absent.
            JsonFinal.accumulate("data", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Util.SendMessage("OnRoomListUpdate", JsonFinal.toString());

    }

    @Override
    public void onRequestError(MNWSRequestError error) {
        Util.SendMessage("OnRoomListRequestError", error.getMessage().toString());
    }
}
