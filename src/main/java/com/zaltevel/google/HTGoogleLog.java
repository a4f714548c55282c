/*
 * Sends a debug entry to a remote log endpoint, but only while the debug flag is on. Each call
 * builds a timestamped map of date, location and content and fires a GET request to remote_log
 * without a progress dialog. The outcome is only logged locally, and callers get no result.
 */
package com.zaltevel.google;

import com.zaltevel.common.HTConsts;
import com.zaltevel.common.HTLog;
import com.zaltevel.listener.HTRequestListener;
import com.zaltevel.request.HTRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class HTGoogleLog {
    public static void send(String location, String log) {
        // When the debug flag is off the call does nothing, so callers can log on every billing
        // step.
        if (HTConsts.HTSDK_DEBUG) {
            Date currentTime = new Date();
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe;
            // the time uses the device's default time zone.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateString = formatter.format(currentTime);

            Map<String, String> args = new HashMap<>();
            args.put("date", dateString);
            args.put("location", location);
            args.put("content", log);

            HTRequest request = new HTRequest();
            // No dialog, so logging never interrupts the billing UI.
            request.isShowProgressDialog = false;
            request.get("remote_log", args, new HTRequestListener() {
                @Override
                public void onSuccess(String content) {
                    HTLog.d("commit log succeed");
                }

                @Override
                public void onFailure(Throwable error) {
                    HTLog.e("commit log fail");
                }
            }, false);

        }
    }
}
