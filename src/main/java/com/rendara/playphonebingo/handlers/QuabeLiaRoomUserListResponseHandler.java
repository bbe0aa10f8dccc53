/*
 * Turns a room user list response into an OnRoomInfoReceived JSON message. data collects one
 * object per user, built by a Util helper, and requestedId and roomId let the receiver match the
 * reply to its request. Errors are logged and sent as OnRoomInfoRequestError with the error text.
 */
package com.rendara.playphonebingo.handlers;

import com.rendara.playphonebingo.Util;
import com.quabelia.multinet.core.ws.IMNWSRequestEventHandler;
import com.quabelia.multinet.core.ws.MNWSRequestError;
import com.quabelia.multinet.core.ws.MNWSResponse;
import com.quabelia.multinet.core.ws.data.MNWSRoomUserInfoItem;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuabeLiaRoomUserListResponseHandler implements IMNWSRequestEventHandler {

    private String blockName;
    /**
     * Room sfId the request was made for, echoed back as requestedId.
     */
    private int m_sfId;

    public QuabeLiaRoomUserListResponseHandler(String blockName, int sfId) {
        this.blockName = blockName;
        this.m_sfId = sfId;
    }


    @Override
    public void onRequestCompleted(MNWSResponse response) {

        List<MNWSRoomUserInfoItem> roomList = (List<MNWSRoomUserInfoItem>) response
                .getDataForBlock(this.blockName);

        JSONObject JsonFinal = new JSONObject();

        int roomId = -1;

        for (MNWSRoomUserInfoItem data : roomList) {

            JSONObject JsonRoom = new JSONObject();
            Util.Info("userNick: " + data.getUserNickName());
            // Each user overwrites roomId, so it ends as the last user's room. With an empty list
            // it stays -1.
            roomId = data.getRoomSFId();
            JsonRoom = Util.RoomUserInfoItemToJsonObject(data);

            try {
                JsonFinal.accumulate("data", JsonRoom);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
        try {
            // As with the room list, data becomes an array ending in null for one or more users
            // and stays absent for none.
            JsonFinal.accumulate("data", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JsonFinal.accumulate("requestedId", this.m_sfId);
            JsonFinal.accumulate("roomId", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Util.SendMessage("OnRoomInfoReceived", JsonFinal.toString());
    }

    @Override
    public void onRequestError(MNWSRequestError error) {
        Util.Info("onRequestError: " + error.getMessage());
        Util.SendMessage("OnRoomInfoRequestError", error.getMessage().toString());
    }


}
