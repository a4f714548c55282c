/*
 * Stand-in for Google Play services' auth library (UserRecoverableAuthException): a token failure the
 * user can fix by going through the screen started with getIntent(). The stand-in GoogleAuthUtil never
 * throws it; it is here because callers catch it.
 */
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends GoogleAuthException {
    private final Intent mIntent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        mIntent = intent;
    }

    public Intent getIntent() {
        return mIntent;
    }
}
