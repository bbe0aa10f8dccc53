/*
 * Stand-in for Unity's UnityPlayer (the engine is the host program and no registry serves it):
 * each message sent to the engine is logged with tag "Unity" as "object.method: message",
 * so that a run or a test reads what reached the game's scripts.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String object, String method, String message) {
		Log.i("Unity", object + "." + method + ": " + message);
	}
}
