/*
 * When the current-user request completes, builds an OnUserChanged JSON message. It takes the
 * session's user info and adds the bingo gold item count, the game points from the response block
 * and a guest flag. Request errors are logged and sent as OnMyUserInfoRequestError with the error
 * text.
 */
package com.rendara.playphonebingo.handlers;

import com.rendara.playphonebingo.QuabeLiaFacade;
import com.rendara.playphonebingo.Util;
import com.quabelia.multinet.MNDirect;
import com.quabelia.multinet.core.ws.IMNWSRequestEventHandler;
import com.quabelia.multinet.core.ws.MNWSRequestError;
import com.quabelia.multinet.core.ws.MNWSResponse;
import com.quabelia.multinet.core.ws.data.MNWSCurrentUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class QuabeLiaMyUserInfoResponseHandler implements IMNWSRequestEventHandler {

    private String blockName;


    public QuabeLiaMyUserInfoResponseHandler(String blockName) {
        this.blockName = blockName;
    }

    @Override
    public void onRequestCompleted(MNWSResponse response) {

        MNWSCurrentUserInfo outVal = (MNWSCurrentUserInfo) response
                .getDataForBlock(this.blockName);
		
		boolean bGuest = false;

        // A user counts as a guest only when the status is exactly 0. The null check comes first
        // because comparing a null Integer with 0 would throw on unboxing.
        if (outVal.getUserStatus() != null && outVal.getUserStatus() == 0) {
            bGuest = true;
        }


        JSONObject Json = new JSONObject();
        try {
            // The message is sent after the catch, so if a JSONException is thrown, any fields set
            // before it are still sent.
            Json = Util.MNUserInfoToJsonObject(MNDirect.getSession().getMyUserInfo());
            Json.accumulate("bingoGold", Long.toString(QuabeLiaFacade.GetPlayerItemCountById(1)));
            Json.accumulate("gamePoints", Integer.toString(outVal.getUserGamePoints()));
            Json.accumulate("guest", bGuest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Util.SendMessage("OnUserChanged", Json.toString());
        Util.Error(">>>>>>>>>> SendUserData onRequestCompleted end");
    }

    @Override
    public void onRequestError(MNWSRequestError error) {
        Util.Error("[MyUserInfoResponseHandler]" + error.getMessage());
        Util.SendMessage("OnMyUserInfoRequestError", error.getMessage().toString());
    }
}
