/*
 * Turns a user cookie list response into an OnUserCookieInfoReceived message. An empty list gives
 * an empty payload; otherwise the payload is a JSON object with a userId and a data list of key
 * and value pairs. Request errors are logged and reported as OnUserCookieInfoError with an empty
 * payload.
 */
package com.rendara.playphonebingo.handlers;

import com.rendara.playphonebingo.Util;
import com.quabelia.multinet.core.ws.IMNWSRequestEventHandler;
import com.quabelia.multinet.core.ws.MNWSRequestError;
import com.quabelia.multinet.core.ws.MNWSResponse;
import com.quabelia.multinet.core.ws.data.MNWSUserGameCookie;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuabeLiaUserCookiesResponseHandler implements IMNWSRequestEventHandler {

    private String blockName;


    public QuabeLiaUserCookiesResponseHandler(String blockName) {
        Util.Info("created: " + blockName);
        this.blockName = blockName;
    }

    @Override
    public void onRequestCompleted(MNWSResponse response) {
        JSONObject JsonFinal = new JSONObject();

        List<MNWSUserGameCookie> cookies = (List<MNWSUserGameCookie>) response
                .getDataForBlock(this.blockName);

        if (cookies.size() <= 0) {
            Util.SendMessage("OnUserCookieInfoReceived", "");
        } else {
            // The try wraps the whole loop, so a JSONException stops collecting further cookies,
            // yet what was gathered is still sent below.
            try {

                for (MNWSUserGameCookie data : cookies) {
                    // put replaces the earlier userId, so the field ends as the last cookie's user
                    // id.
                    JsonFinal.put("userId", data.getUserId());

                    JSONObject Json = new JSONObject();

                    Json.accumulate("key", data.getCookieKey());
                    Json.accumulate("value", data.getCookieValue());


                    Util.Info("User id:" + Long.toString(data.getUserId()) + " key:" + Integer.toString(data.getCookieKey()) + " value: " + data.getCookieValue());
                    JsonFinal.accumulate("data", Json);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                // The trailing null makes data an array ending in null, even when there was only
                // one cookie.
                JsonFinal.accumulate("data", null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Util.SendMessage("OnUserCookieInfoReceived", JsonFinal.toString());
        }
    }

    @Override
    public void onRequestError(MNWSRequestError error) {
        Util.Info("onRequestError: " + error.getMessage());
        Util.SendMessage("OnUserCookieInfoError", "");
    }

}
