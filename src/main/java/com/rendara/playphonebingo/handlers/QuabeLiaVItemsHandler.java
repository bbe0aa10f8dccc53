/*
 * Reports virtual item transactions to the receiver. A completed transaction first triggers the
 * facade's user data send, then sends OnVItemsTransactionCompleted with the user id and the
 * transaction's items. A failure sends OnVItemsTransactionFailed with an empty payload, and list
 * updates are ignored.
 */
package com.rendara.playphonebingo.handlers;

import com.rendara.playphonebingo.QuabeLiaFacade;
import com.rendara.playphonebingo.Util;
import com.quabelia.multinet.providers.MNVItemsProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class QuabeLiaVItemsHandler implements MNVItemsProvider.IEventHandler {

    @Override
    public void onVItemsListUpdated() {

    }

    @Override
    public void onVItemsTransactionCompleted(
        com.quabelia.multinet.providers.MNVItemsProvider.TransactionInfo transaction) {

		QuabeLiaFacade.SendUserData();
		
        JSONObject JsonFinal = new JSONObject();

        MNVItemsProvider.TransactionVItemInfo[] list = transaction.vItems;

        try {
            JsonFinal.accumulate("userId", transaction.corrUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // One extra pass accumulates a trailing null after the items
        for (int i = 0; i < list.length + 1; ++i) {

            try {
                // With any items, this makes item an array whose last entry is null, even for a
                // single item. With no items the key stays absent.
                JsonFinal.accumulate("item", i >= list.length ? null : list[i]);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Util.SendMessage("OnVItemsTransactionCompleted", JsonFinal.toString());
    }

    @Override
    public void onVItemsTransactionFailed(com.quabelia.multinet.providers.MNVItemsProvider.TransactionError error) {

        Util.SendMessage("OnVItemsTransactionFailed", "");
    }

}
