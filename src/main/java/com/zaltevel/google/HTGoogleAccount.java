/*
 * Plain holder for a Google sign-in result, with a query-string style toString.
 */
package com.zaltevel.google;

public class HTGoogleAccount {
    public String accountName  = null;
    /**
     * HTGoogle's login path sets only accountName and accessToken, so this stays null there.
     */
    public String idToken = null;
    public String accessToken = null;

    @Override
    public String toString() {
        return "accountName=" + accountName + "&idToken=" + idToken
                + "&accessToken=" + accessToken;
    }
}
