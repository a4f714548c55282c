/*
 * Stand-in for Google Play services' auth library (GoogleAuthException): the error GoogleAuthUtil
 * throws when no token can be issued, e.g. for an account that is not on the device.
 */
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
