package com.rendara.playphonebingo;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Starts the game's activity and QuabeLia as Unity does, and reads what reached Unity's "Connector". */
@RunWith(RobolectricTestRunner.class)
public abstract class QuabeLiaTestCase {
	@Before
	public void startQuabeLia() {
		Robolectric.buildActivity(QuabeLiaBingoActivity.class).setup();
		QuabeLiaFacade.StartQuabeLia();
	}

	/** Every message that reached the "Connector" so far, as "Method: message". */
	static List<String> unity() {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			if (item.msg.startsWith("Connector.")) {
				messages.add(item.msg.substring("Connector.".length()));
			}
		}
		return messages;
	}

	/** The last message that reached the "Connector" through the method, or null. */
	static String last(String method) {
		String message = null;
		for (String received : unity()) {
			if (received.startsWith(method + ": ")) {
				message = received.substring(method.length() + 2);
			}
		}
		return message;
	}

	/** The last message that reached the "Connector" through the method, read as JSON. */
	static JSONObject json(String method) throws JSONException {
		return new JSONObject(last(method));
	}

	static List<String> flurry() {
		List<String> events = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Flurry")) {
			events.add(item.msg);
		}
		return events;
	}

	static void signIn() {
		QuabeLiaFacade.ShowDashboard();
		ShadowLog.clear();
	}
}
