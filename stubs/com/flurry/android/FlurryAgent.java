/*
 * Stand-in for Flurry's analytics agent (an outside service no registry serves):
 * each event is logged with tag "Flurry" instead of being sent to Flurry.
 */
package com.flurry.android;

import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
	public static void logEvent(String eventId) {
		Log.i("Flurry", eventId);
	}

	public static void logEvent(String eventId, Map<String, String> parameters) {
		Log.i("Flurry", eventId + " " + parameters);
	}
}
