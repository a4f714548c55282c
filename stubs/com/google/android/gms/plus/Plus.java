/*
 * Stand-in for Google Play services' Google+ API (Plus): Plus.API to add to a GoogleApiClient, and
 * Plus.AccountApi.getAccountName(client), the name of the Google account the client connected with.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Plus {
    public static final Api API = new Api("Plus.API");
    public static final Accounts AccountApi = new Accounts();

    private Plus() {
    }

    public static final class Accounts {
        private Accounts() {
        }

        /** The connected account's name; null when the client is not connected. */
        public String getAccountName(GoogleApiClient client) {
            return client.getConnectedAccountName();
        }
    }
}
