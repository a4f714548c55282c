/*
 * Stand-in for the AppsFlyer SDK (install and in-app event attribution). It sends nothing; it only logs
 * what it gets, with tag "AppsFlyer". sendTracking without a key set logs an error and does nothing.
 */
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static String sKey = null;

    public static void setAppsFlyerKey(String key) {
        sKey = key;
        Log.i(TAG, "setAppsFlyerKey: " + key);
    }

    public static void sendTracking(Context context) {
        if (sKey == null || sKey.length() == 0) {
            Log.e(TAG, "sendTracking FAILED: no AppsFlyer key set (call setAppsFlyerKey first)");
            return;
        }
        Log.i(TAG, "sendTracking: key=" + sKey + " package=" + context.getPackageName());
    }

    public static void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i(TAG, "trackEvent: " + eventName + " " + eventValues);
    }
}
