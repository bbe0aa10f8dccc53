/*
 * Forwards each server info item result as a JSON message: the key with its value on success, or
 * the key with the error text as OnServerInfoItemRequestFailedWithError on failure.
 */
package com.rendara.playphonebingo.handlers;

import com.rendara.playphonebingo.Util;
import com.quabelia.multinet.providers.MNServerInfoProvider;

public class QuabeLiaServerInfoHandler implements MNServerInfoProvider.IEventHandler {

    @Override
    public void onServerInfoItemReceived(int key, String value) {
        Util
            .SendJsonMessage("OnServerInfoItemReceived",
                Util.MakeJsonObj(Integer.toString(key), "key", value, "value"));
    }

    @Override
    public void onServerInfoItemRequestFailedWithError(int key, String error) {
        Util.SendJsonMessage("OnServerInfoItemRequestFailedWithError",
            Util.MakeJsonObj(Integer.toString(key), "key", error, "error"));
    }
}
