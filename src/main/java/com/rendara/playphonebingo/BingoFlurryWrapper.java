/*
 * Sends analytics events to FlurryAgent, with or without a string parameter map, after first
 * passing a line naming the event to Util.Info.
 */
package com.rendara.playphonebingo;

import com.flurry.android.FlurryAgent;

import java.util.Map;

public class BingoFlurryWrapper {
	public static void logEvent(String sEvent) {
		Util.Info("Flurry event: " + sEvent);
		FlurryAgent.logEvent(sEvent);
	}

	public static void logEvent(String sEvent, Map<String, String> pParameters) {
		Util.Info("Flurry event: " + sEvent + " " + pParameters);
		FlurryAgent.logEvent(sEvent, pParameters);
	}
}
