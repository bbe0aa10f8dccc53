/*
 * Stand-in for Unity's UnityPlayerActivity (the engine is the host program and no registry serves it):
 * a plain Activity, with no engine behind it.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
