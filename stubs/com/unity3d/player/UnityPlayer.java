/*
 * Stand-in for the Unity engine's player (com.unity3d.player.UnityPlayer): the engine itself is not
 * part of this project. It keeps the current activity and logs each message sent to the game under
 * the tag "Unity" as "object.method(message)".
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
	public static Activity currentActivity = null;

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + "(" + message + ")");
	}
}
