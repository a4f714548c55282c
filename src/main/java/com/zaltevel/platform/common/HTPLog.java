/*
 * Logs every message under one tag. d reads the static HTPlatform switch on each call, so changing
 * the switch takes effect at once.
 */
package com.zaltevel.platform.common;

import android.util.Log;

import com.zaltevel.platform.api.HTPlatform;

/**
 * 平台日志：d 受 HTPlatform.setLogEnable 控制，i/e 总是输出
 */
public class HTPLog {
	private static final String TAG = "HTPLog";

	public static void d(String msg) {
		if (HTPlatform.isLogEnable()) {
			Log.d(TAG, msg);
		}
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
