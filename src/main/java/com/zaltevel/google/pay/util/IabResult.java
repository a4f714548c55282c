/*
 * Immutable value that pairs a billing response code with a message. toString shows both, as in
 * "IabResult: Success (response 0)".
 */
package com.zaltevel.google.pay.util;

/**
 * 一次 In-app Billing 操作的结果：响应码（0 为成功）和说明。
 */
public class IabResult {
    private int mResponse;
    private String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message;
    }

    public int getResponse() {
        return mResponse;
    }

    public String getMessage() {
        return mMessage;
    }

    /**
     * Only code 0 counts as success, so every negative helper code is a failure.
     */
    public boolean isSuccess() {
        return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + mMessage + " (response " + mResponse + ")";
    }
}
