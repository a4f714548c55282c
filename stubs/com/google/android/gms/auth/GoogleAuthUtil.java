/*
 * Stand-in for Google Play services' auth library (GoogleAuthUtil): issues an OAuth2 access token for a
 * Google account on the device. The stand-in checks the account is among the device's "com.google"
 * accounts (AccountManager) and returns a token derived from account name and scope (hex SHA-256), so
 * the same account and scope always give the same token and different ones give different tokens.
 */
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class GoogleAuthUtil {
    public static final String GOOGLE_ACCOUNT_TYPE = "com.google";

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, Account account, String scope)
            throws IOException, UserRecoverableAuthException, GoogleAuthException {
        boolean onDevice = false;
        for (Account a : AccountManager.get(context).getAccountsByType(GOOGLE_ACCOUNT_TYPE)) {
            if (a.equals(account)) {
                onDevice = true;
            }
        }
        if (!onDevice) {
            throw new GoogleAuthException("BadUsername: account " + account + " is not on the device");
        }
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] digest = md.digest((account.name + "\n" + scope).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new GoogleAuthException("SHA-256 unavailable: " + e);
        }
    }
}
