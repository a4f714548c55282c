/*
 * Receives the outcome of a Google purchase: the billing result with its Purchase, or an HTError
 * on failure.
 */
package com.zaltevel.google;

import com.zaltevel.google.pay.util.IabResult;
import com.zaltevel.google.pay.util.Purchase;
import com.zaltevel.model.HTError;

/**
 * Google 支付结果回调
 */
public interface HTGooglePayListener {
    void onHTGooglePayCompleted(IabResult result, Purchase purchase);

    void onHTGooglePayFailed(HTError error);
}
