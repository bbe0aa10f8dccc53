/*
 * Treats a server info value as a count of seconds, turns it into a dd/MM/yyyy date and announces
 * it as OnQuabeLiaSdkInitialized with that date; the key is not checked. A failed request is only
 * logged and sends nothing.
 */
package com.rendara.playphonebingo.handlers;

import com.rendara.playphonebingo.Util;
import com.quabelia.multinet.providers.MNServerInfoProvider;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerInfoEventHandler extends MNServerInfoProvider.EventHandlerAbstract{
	@Override
	public void onServerInfoItemReceived(int key, String value) {
		Util.Log("onServerInfoItemReceived: key["+key+"] value["+value+"]");
		JSONObject Json = new JSONObject();
		try {
		SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy");
        Calendar cal=Calendar.getInstance();
        // value is a count of seconds since 1970-01-01
        cal.clear();
        cal.set(1970, Calendar.JANUARY, 1);
        // The count starts from local midnight in the default time zone, so 86400, for example,
        // moves the date forward by exactly one day. Only JSONException is caught, so a value that
        // is not an int throws NumberFormatException out of this callback.
        cal.add(Calendar.SECOND, Integer.parseInt(value));
        Util.Info("Today: " + sdf.format(cal.getTime()));
        Json.accumulate("date", sdf.format(cal.getTime()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Util.SendMessage("OnQuabeLiaSdkInitialized", Json.toString());
	}
	@Override
	public void onServerInfoItemRequestFailedWithError(int key, String error) {
		Util.Log("onServerInfoItemRequestFailedWithError: key["+key+"] error["+error+"]");
	}

	
}
