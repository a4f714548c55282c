/*
 * Stand-in for the Facebook SDK's AppEventsLogger (app activation events for ads attribution). It sends
 * nothing; it only logs what it gets, with tag "AppEventsLogger".
 */
package com.facebook;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";

    public static void activateApp(Context context, String appId) {
        Log.i(TAG, "activateApp: appId=" + appId);
    }

    public static void deactivateApp(Context context, String appId) {
        Log.i(TAG, "deactivateApp: appId=" + appId);
    }
}
