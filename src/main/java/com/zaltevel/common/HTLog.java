/*
 * Thin wrapper that sends every message to Android's log under the single tag "HTLog".
 */
package com.zaltevel.common;

import android.util.Log;

public class HTLog {
	private static final String TAG = "HTLog";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
