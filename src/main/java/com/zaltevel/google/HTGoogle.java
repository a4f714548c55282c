/*
 * Wraps Google sign-in and in-app billing behind one shared instance. For sign-in, init builds a
 * GoogleApiClient with the profile and email scopes, and connect starts the connection. Once
 * connected, a background thread reads the account name, fetches an OAuth token and reports to the
 * login listener; a failure that has a resolution, or a recoverable auth error, launches an
 * activity whose result comes back through onActivityResult and triggers a reconnect. For billing,
 * init also sets up an IabHelper and queries the inventory. purchaseAndConsume either consumes an
 * owned copy of the SKU or launches a purchase, and the pay listener hears of success only after
 * consumption.
 */
package com.zaltevel.google;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.Plus;
import com.zaltevel.common.HTLog;
import com.zaltevel.common.HTUtils;
import com.zaltevel.google.pay.util.IabHelper;
import com.zaltevel.google.pay.util.IabResult;
import com.zaltevel.google.pay.util.Inventory;
import com.zaltevel.google.pay.util.Purchase;
import com.zaltevel.model.HTError;

import java.io.IOException;

/**
 * Holds mutable state shared by the public methods, the sign-in callbacks and the billing
 * callbacks, so there is one login listener and one pay request at a time, and each new call
 * replaces the previous one.
 */
public class HTGoogle {
    /* Request code used for the purchase flow. */
    public static final int RC_REQUEST = 10001;
    /* Request code used to invoke sign in user interactions. */
    private static final int RC_SIGN_IN = 0;
    /* Request user access */
    private static final int AUTH_CODE_REQUEST_CODE = 1;
    /**
     * The single shared instance returned by getInstance; every caller shares its listeners,
     * dialog and billing state.
     */
    private static HTGoogle mGoogle = null;
    // context
    private Context mContext = null;
    // listener
    private HTGoogleLoginListener mLoginListener = null;

    /**
     * Created by showProgress and cleared by dismissProgress; at most one dialog is held, because
     * showProgress dismisses any earlier one first.
     */
    private ProgressDialog mProgressDialog = null;
    // IntentInProgress
    private boolean mIntentInProgress = false;
    // GoogleApiClient
    private GoogleApiClient mGoogleApiClient;
    // access token
    private String mGoogleAccessToken = null;

    /**
     * Last request passed to purchaseAndConsume. It is never reset, so once set, every later
     * inventory result checks its SKU for an owned purchase to consume.
     */
    HTGooglePayInfo mGooglePayInfo;
    private HTGooglePayListener mPayListener = null;

    /**
     * Null until setupIABHelper finds a key and a Google account, and nulled again by onDestroy;
     * each billing callback checks it for null and stops early after disposal.
     */
    IabHelper mHelper;
    /**
     * Cache from the last inventory query: purchaseAndConsume looks up owned SKUs here, and
     * doPaySucceed erases consumed ones so the same purchase is not consumed twice from this
     * cache.
     */
    Inventory mInventory; // 庫存資訊

    private String mBase64EncodedPublicKey = null;
    /**
     * Set only from the setup callback's result; while it is false, setupIABHelper may run again
     * and purchaseAndConsume refuses to start a payment.
     */
    private boolean mIsSetupIABHelper = false;
    /**
     * Set by the first purchaseAndConsume and never cleared; after that, a device without a Google
     * account gets a dialog offering to add one instead of only a log line.
     */
    private boolean mIsCallPayMethod = false;

    /**
     * Creates the instance lazily on first use; init must run before connect or
     * purchaseAndConsume, because both use the client and context it sets.
     */
    public static HTGoogle getInstance() {
        if (mGoogle == null) {
            mGoogle = new HTGoogle();
        }
        return mGoogle;
    }

    // 拉起帳號授權
    public void init(Context context, String serverClientId,
                     String base64EncodedPublicKey) {
        // This context is also cast to Activity for sign-in resolution, token consent and purchase
        // flows, so it must be an Activity for those paths.
        mContext = context;

        // 授權 scope
        Scope profile = new Scope("profile");
        Scope email = new Scope("email");

        // 產生 GoogleApiClient
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(final Bundle connectionHint) {
                        // 如果 Google API 連線成功
                        HTLog.d("onConnected，connectionHint="
                                + connectionHint);
                        // Clears the flag so that a later connection failure may start a
                        // resolution again.
                        mIntentInProgress = false;
                        // GoogleAuthUtil.getToken blocks on network I/O, so the token fetch runs
                        // on a worker thread, and the login listener is called from that thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                String accountName = Plus.AccountApi
                                        .getAccountName(mGoogleApiClient);
                                HTLog.d("onConnected，accountName="
                                        + accountName);
                                Account account = new Account(accountName,
                                        GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE);
                                // The oauth2: prefix followed by space-separated scopes makes
                                // getToken return an OAuth2 access token covering profile and
                                // email.
                                String scopes = "oauth2:profile email";
                                try {
                                    // 向 Google 請求授權
                                    mGoogleAccessToken = GoogleAuthUtil.getToken(
                                            mContext, account, scopes);
                                    // A null or empty token counts as failure and is reported with
                                    // the generic login error.
                                    if (!HTUtils
                                            .isNullOrEmpty(mGoogleAccessToken)) {
                                        HTGoogleAccount googleAccount = new HTGoogleAccount();
                                        googleAccount.accountName = accountName;
                                        googleAccount.accessToken = mGoogleAccessToken;
                                        doLoginSucceed(googleAccount);
                                    } else {
                                        doLoginFailed(null);
                                    }
                                } catch (final UserRecoverableAuthException e) {
                                    e.printStackTrace();
                                    HTLog.e("UserRecoverableAuthException="
                                            + e);
                                    // The user must grant consent. The intent is started on the UI
                                    // thread with AUTH_CODE_REQUEST_CODE, and onActivityResult
                                    // reconnects on RESULT_OK or reports a login failure
                                    // otherwise.
                                    final Activity activity = (Activity) mContext;
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            activity.startActivityForResult(
                                                    e.getIntent(),
                                                    AUTH_CODE_REQUEST_CODE);
                                        }
                                    });
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    HTLog.e("IOException=" + e);
                                    doLoginFailed(null);
                                } catch (GoogleAuthException e) {
                                    e.printStackTrace();
                                    HTLog.e("GoogleAuthException=" + e);
                                    doLoginFailed(null);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onConnectionSuspended(int cause) {
                        // 如果 Google API 連線中斷
                        HTLog.d("onConnectionSuspended，cause="
                                + cause);
                    }
                })
                .addOnConnectionFailedListener(
                        new GoogleApiClient.OnConnectionFailedListener() {
                            @Override
                            public void onConnectionFailed(
                                    ConnectionResult result) {
                                HTLog.e("onConnectionFailed，result="
                                        + result);
                                dismissProgress();
                                try {
                                    // Only one resolution runs at a time: the flag stays set until
                                    // onConnected, a cancelled activity result, or this else
                                    // branch clears it. With no resolution available, or with one
                                    // already pending, login fails.
                                    if (!mIntentInProgress && result.hasResolution()) {
                                        // The dialog stays up while the resolution activity runs,
                                        // and onActivityResult dismisses it for RC_SIGN_IN.
                                        showProgress();
                                        mIntentInProgress = true;
                                        // The outcome returns through onActivityResult with
                                        // RC_SIGN_IN, which calls connect again on success.
                                        result.startResolutionForResult(
                                                (Activity) mContext, RC_SIGN_IN);
                                    } else {
                                        mIntentInProgress = false;
                                        doLoginFailed(HTError.getLoginFailError());
                                    }
                                } catch (IntentSender.SendIntentException e) {
                                    e.printStackTrace();
                                    HTLog.e("onConnectionFailed catch，SendIntentException="
                                            + e);
                                    doLoginFailed(HTError.getLoginFailError());
                                }
                            }
                        }).addApi(Plus.API).addScope(profile).addScope(email).build();

        // The key is stored before setup because setupIABHelper reads it; with a null or empty
        // key, billing is never set up and purchaseAndConsume keeps reporting the not-initialized
        // error.
        this.mBase64EncodedPublicKey = base64EncodedPublicKey;
        setupIABHelper();
    }

    /**
     * connect to google and login
     *
     * @param listener
     */
    public void connect(HTGoogleLoginListener listener) {
        // Replaces any earlier listener, so results from a connection that is still in flight go
        // to this one.
        mLoginListener = listener;

        // Dropping a live or pending connection forces a fresh onConnected, so each connect call
        // leads to a new token fetch.
        if (mGoogleApiClient.isConnected() || mGoogleApiClient.isConnecting()) {
            disConnect();
        }

        // Discards the token from any earlier session before reconnecting.
        mGoogleAccessToken = null;

        mGoogleApiClient.connect();
        // The dialog stays up until login success, login failure or a resolution result dismisses
        // it.
        showProgress();
    }

    /**
     * disconnect to google
     */
    public void disConnect() {
        mGoogleApiClient.disconnect();
        dismissProgress();
    }

    /**
     * purchaseAndConsume
     *
     * @param info
     * @param listener
     * @param extraData
     */
    public void purchaseAndConsume(HTGooglePayInfo info, HTGooglePayListener listener, String extraData) {
        // The request and listener are stored before any check, so doPayFailed reaches this
        // listener and a later inventory result can consume this SKU.
        mGooglePayInfo = info;
        mPayListener = listener;
        mIsCallPayMethod = true;

        // If setup has not succeeded yet, another setup attempt starts (which may prompt to add a
        // Google account) and this call fails at once; the caller has to call again once setup has
        // completed.
        if (!mIsSetupIABHelper) {
            setupIABHelper();
            doPayFailed(HTError.getCustomError("支付未初始化，請稍後重試"));
            return;
        }

        // A helper that was disposed by onDestroy, or an empty SKU, fails the request with a
        // parameter error.
        if (mHelper == null || HTUtils.isNullOrEmpty(info.sku)) {
            HTLog.e("IAB helper or SKU is null");
            doPayFailed(HTError.getCustomError("參數錯誤，請稍後重試"));
            return;
        }

        //在調起支付前，先上報一些資訊
        HTGoogleLog.send("purchaseAndConsume", info.toString());

        // An owned, unconsumed copy of the SKU would stop Google Play from selling it again, so it
        // is consumed instead, and mConsumeFinishedListener reports that as a successful payment.
        if (mInventory != null) {
            Purchase ownedPurchase = mInventory.getPurchase(mGooglePayInfo.sku);
            if (ownedPurchase != null && verifyDeveloperPayload(ownedPurchase)) {
                HTLog.d("We have " + mGooglePayInfo.sku + ". Consuming it.");
                HTGoogleLog.send("mGotInventoryListener onQueryInventoryFinished", "We have " + mGooglePayInfo.sku + ". Consuming it.");
                mHelper.consumeAsync(mInventory.getPurchase(mGooglePayInfo.sku), mConsumeFinishedListener);
                return;
            }
        }

        // 0: 一次性商品, 1: 訂閱
        switch (info.type) {
            // Type 0 uses the one-time product flow and type 1 the subscription flow; any other
            // type launches no flow and calls no listener.
            case 0:
                // extraData goes out as the developer payload and comes back in the Purchase; the
                // flow's result arrives through onActivityResult with RC_REQUEST.
                mHelper.launchPurchaseFlow((Activity) mContext,
                        info.sku, RC_REQUEST, mPurchaseFinishedListener, extraData);
                break;
            case 1:
                mHelper.launchSubscriptionPurchaseFlow((Activity) mContext,
                        info.sku, RC_REQUEST, mPurchaseFinishedListener, extraData);
                break;
        }
    }

    /**
     * Must be called from the host activity's onActivityResult. It handles the two sign-in codes
     * itself and hands every result to the billing helper whenever one exists.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (RC_SIGN_IN == requestCode || AUTH_CODE_REQUEST_CODE == requestCode
                || RC_REQUEST == requestCode) {
            dismissProgress();
        }
        // 用戶完成登入或授權後重新連線取 token，取消則登入失敗
        if (RC_SIGN_IN == requestCode || AUTH_CODE_REQUEST_CODE == requestCode) {
            // RESULT_OK means the user resolved the sign-in problem or granted consent, so
            // reconnecting with the same listener repeats the token request.
            if (resultCode == Activity.RESULT_OK) {
                connect(mLoginListener);
            } else {
                // A cancelled resolution clears the flag so that a future connect can show the
                // resolution again.
                mIntentInProgress = false;
                doLoginFailed(null);
            }
        }
        if (mHelper != null) {
            mHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    // 執行登入成功
    private void doLoginSucceed(HTGoogleAccount account) {
        // The dialog is dismissed before the listener runs; with no listener the result is only
        // logged and then dropped.
        dismissProgress();
        if (mLoginListener == null) {
            HTLog.e("login listener is null in HTGoogle");
        } else {
            mLoginListener.onHTGoogleLoginCompleted(account);
        }
    }

    // 執行登入失敗
    private void doLoginFailed(HTError error) {
        dismissProgress();
        if (mLoginListener == null) {
            HTLog.e("login listener is null in HTGoogle");
        } else {
            HTError e;
            // A null error is replaced with the generic login failure error before it is passed to
            // the listener.
            if (error == null) {
                e = HTError.getLoginFailError();
            } else {
                e = error;
            }
            mLoginListener.onHTGoogleLoginFailed(e);
        }
    }

    /**
     * Passes straight through to the helper; it does nothing before setup or after onDestroy.
     */
    public void flagEndAsync() {
        if (mHelper != null) {
            mHelper.flagEndAsync();
        }
    }

    private void showProgress() {
        // Any earlier dialog is dismissed first, so a second call never leaves two dialogs on
        // screen.
        dismissProgress();
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage("loading···");
        // Touches outside the dialog do not close it.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    private void dismissProgress() {
        // Only a dialog that is showing is closed and the field cleared; a hidden one stays
        // referenced until showProgress replaces it.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    private void setupIABHelper() {
        // Without a key nothing is created and mIsSetupIABHelper stays false.
        if (HTUtils.isNullOrEmpty(mBase64EncodedPublicKey)) {
            HTLog.d("Creating IAB helper error. base64EncodedPublicKey is null");
            return;
        }

        // Setup is skipped once it has succeeded; a failed or accountless attempt leaves the flag
        // false, so the next purchaseAndConsume tries again.
        if (!mIsSetupIABHelper) {
            // 檢查用戶有無 Google 賬戶
            Account[] accounts = AccountManager.get(mContext)
                    .getAccountsByType("com.google");
            // Billing needs a Google account on the device, so without one no helper is created.
            if (accounts == null || accounts.length == 0) {
                HTLog.e("No Google account");

                // 如果是用戶調起支付方法，詢問用戶是否添加google賬戶
                if (mIsCallPayMethod) {
                    HTUtils.doShowDialog("錯誤", "請先添加Google賬戶", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int arg1) {
                            Intent intent = new Intent(
                                    Settings.ACTION_ADD_ACCOUNT);
                            // Opens the system add-account screen; the next purchaseAndConsume
                            // then attempts setup again.
                            mContext.startActivity(intent);
                        }
                    });
                }
                return;
            }
            HTLog.d("Creating IAB helper.");
            mHelper = new IabHelper(mContext, mBase64EncodedPublicKey);

            // enable debug logging (for a production application, you should
            // set this to false).
            mHelper.enableDebugLogging(false);

            HTLog.d("Starting setup.");
            mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                public void onIabSetupFinished(IabResult result) {
                    HTLog.d("Setup finished.");
                    // The flag mirrors the real setup result, so a failed setup is retried on the
                    // next purchase call.
                    mIsSetupIABHelper = result.isSuccess();
                    if (!mIsSetupIABHelper) {
                        complain("Problem setting up in-app billing: " + result);
                        return;
                    }

                    HTLog.d("Setup successful. Querying inventory.");
                    // The inventory is loaded right after setup, so purchaseAndConsume can find
                    // owned, unconsumed items.
                    mHelper.queryInventoryAsync(mGotInventoryListener);
                }
            });
        }
    }

    /**
     * Reports false when there is no helper.
     */
    public boolean getAsyncInProgress() {
        return (mHelper == null) ? false : mHelper.getAsyncInProgress();
    }

    /**
     * Disposes the helper and nulls it, so any billing callback still pending returns early at its
     * null check.
     */
    public void onDestroy() {
        if (mHelper != null) mHelper.dispose();
        mHelper = null;
    }

    /**
     * Logs the message and shows an alert dialog; billing errors use it alongside the listener
     * callbacks.
     */
    void complain(String message) {
        HTLog.e("**** TrivialDrive Error: " + message);
        alert("Error: " + message);
    }

    // 在主線程中彈出提示框
    void alert(final String message) {
        // Billing callbacks may arrive off the main thread, so the dialog is built and shown on
        // the main looper.
        HTUtils.doRunnableOnMainLooper(mContext, new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder bld = new AlertDialog.Builder(mContext);
                bld.setMessage(message);
                bld.setNeutralButton("OK", null);
                bld.create().show();
            }
        });
    }

    // 消費完成回調
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            HTLog.d("Consumption finished. Purchase: " + purchase + ", result: " + result);
            HTGoogleLog.send("mConsumeFinishedListener onConsumeFinished", "Consumption finished. Purchase: " + purchase + ", result: " + result);


            // if we were disposed of in the meantime, quit.
            if (mHelper == null) return;

            // On success the purchase goes to doPaySucceed, which also removes it from the cached
            // inventory before notifying the pay listener.
            if (result.isSuccess()) {
                HTLog.d("Consumption successful. Provisioning.");
                HTGoogleLog.send("mConsumeFinishedListener onConsumeFinished", "Consumption successful. Provisioning.");
                doPaySucceed(result, purchase);
            } else {
                // A failed consumption both alerts the user and notifies the pay listener.
                complain("Error while consuming: " + result);
                doPayFailed(HTError.getCustomError("Error while consuming: " + result));
            }
            HTLog.d("End consumption flow.");
            HTGoogleLog.send("mConsumeFinishedListener onConsumeFinished", "End consumption flow.");
        }
    };

    // 調用支付流程完成回調
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            HTLog.d("Purchase finished: " + result + ", purchase: " + purchase);
            HTGoogleLog.send("mPurchaseFinishedListener onIabPurchaseFinished", "Purchase finished: " + result + ", purchase: " + purchase);

            // if we were disposed of in the meantime, quit.
            if (mHelper == null) return;

            // A failed or cancelled purchase alerts the user and ends the request with a pay
            // failure.
            if (result.isFailure()) {
                complain("Error purchasing: " + result);
                doPayFailed(HTError.getCustomError("Error purchasing: " + result));
                return;
            }
            if (!verifyDeveloperPayload(purchase)) {
                complain("Error purchasing. Authenticity verification failed.");
                doPayFailed(HTError.getCustomError("Error purchasing. Authenticity verification failed."));
                return;
            }
            HTLog.d("Purchase successful.");
            HTGoogleLog.send("mPurchaseFinishedListener onIabPurchaseFinished", "Purchase successful.");

            // A successful purchase is consumed at once so that the item can be bought again; the
            // pay listener hears of success only when consumption succeeds.
            mHelper.consumeAsync(purchase, mConsumeFinishedListener);
        }
    };

    /**
     * Verifies the developer payload of a purchase.
     */
    boolean verifyDeveloperPayload(Purchase p) {
        p.getDeveloperPayload();
        return true;

        /*
         * TODO: verify that the developer payload of the purchase is correct. It
		 * will be the same one that you sent when initiating the purchase.
		 * 
		 * WARNING: Locally generating a random string when starting a purchase
		 * and verifying it here might seem like a good approach, but this will
		 * fail in the case where the user purchases an item on one device and
		 * then uses your app on a different device, because on the other device
		 * you will not have access to the random string you originally
		 * generated.
		 * 
		 * So a good developer payload has these characteristics:
		 * 
		 * 1. If two different users purchase an item, the payload is different
		 * between them, so that one user's purchase can't be replayed to
		 * another user.
		 * 
		 * 2. The payload must be such that you can verify it even when the app
		 * wasn't the one who initiated the purchase flow (so that items
		 * purchased by the user on one device work on other devices owned by
		 * the user).
		 * 
		 * Using your own server to store and verify developer payloads across
		 * app installations is recommended.
		 */
    }

    // 調用支付流程完成回調回調的支付完成方法
    private void doPaySucceed(IabResult result, Purchase purchase) {
        // Erasing the consumed SKU keeps a later purchaseAndConsume from consuming it again and
        // lets it launch a new purchase.
        if (mInventory != null) {
            mInventory.erasePurchase(purchase.getSku());
        }

        // With no pay listener the result is only logged.
        if (mPayListener == null) {
            HTLog.e("pay listener is null in HTGoogle");
        } else {
            mPayListener.onHTGooglePayCompleted(result, purchase);
            HTGoogleLog.send("doPaySucceed", "Purchase: " + purchase + ", result: " + result);
        }
    }

    // 調用支付流程完成回調回調的支付失敗方法
    private void doPayFailed(HTError error) {
        if (mPayListener == null) {
            HTLog.e("pay listener is null in HTGoogle");
        } else {
            HTError e = error;
            // A null error falls back to the generic pay failure, and e.message is then sent to
            // the remote log.
            if (error == null) {
                e = HTError.getPayFailError();
            }
            mPayListener.onHTGooglePayFailed(e);
            HTGoogleLog.send("doPayFailed", e.message);
        }
    }

    // 查询库存完成回调
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            // Stored before the disposal and failure checks, so the cache holds whatever this
            // query returned, even on failure.
            mInventory = inventory;
            HTLog.d("Query inventory finished. result:" + result + ",inventory:" + inventory);
            HTGoogleLog.send("mGotInventoryListener onQueryInventoryFinished", "Query inventory finished. result:" + result + ",inventory:" + inventory);

            // Have we been disposed of in the meantime? If so, quit.
            if (mHelper == null) {
                return;
            }

            if (result.isFailure()) {
                complain("Failed to query inventory: " + result);
                HTGoogleLog.send("mGotInventoryListener onQueryInventoryFinished", "Failed to query inventory: " + result);

                return;
            }

            HTLog.d("Query inventory was successful.");
            HTGoogleLog.send("mGotInventoryListener onQueryInventoryFinished", "Query inventory was successful.");

            // With no purchase request yet, this is the query that runs after setup, and nothing
            // more is needed.
            if (mGooglePayInfo == null) {
                HTLog.d("Initial inventory query finished.");
                HTGoogleLog.send("mGotInventoryListener onQueryInventoryFinished", "Initial inventory query finished.");

                return;
            }
            HTLog.d("mGooglePayInfo not null. " + mGooglePayInfo.toString());
            // If a request exists, an owned copy of its SKU is consumed now and reported to the
            // current pay listener through mConsumeFinishedListener.
            Purchase ownedPurchase = inventory.getPurchase(mGooglePayInfo.sku);

            if (ownedPurchase == null || !verifyDeveloperPayload(ownedPurchase)) {
                HTLog.d("Initial inventory query finished.");
                HTGoogleLog.send("mGotInventoryListener onQueryInventoryFinished", "Initial inventory query finished.");

                return;
            }
            HTLog.d("We have " + mGooglePayInfo.sku + ". Consuming it.");
            HTGoogleLog.send("mGotInventoryListener onQueryInventoryFinished", "We have " + mGooglePayInfo.sku + ". Consuming it.");

            mHelper.consumeAsync(inventory.getPurchase(mGooglePayInfo.sku), mConsumeFinishedListener);
        }
    };
}
