/*
 * Receives the outcome of a Google sign-in: the account, or an HTError.
 */
package com.zaltevel.google;

import com.zaltevel.model.HTError;

/**
 * Google 登入结果回调
 */
public interface HTGoogleLoginListener {
    void onHTGoogleLoginCompleted(HTGoogleAccount account);

    void onHTGoogleLoginFailed(HTError error);
}
