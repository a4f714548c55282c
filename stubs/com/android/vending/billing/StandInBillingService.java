/*
 * Stand-in for the Google Play Store's In-app Billing service (what binding
 * "com.android.vending.billing.InAppBillingService.BIND" in package "com.android.vending" reaches on a
 * device). It keeps purchases in memory and signs them with its own test RSA key, whose public half is
 * the payKey in src/main/assets/htsdk_config.json.
 *
 * It answers UNPAID by default: the purchase screen gives back "user cancelled" until a test calls
 * setPaid(true). A test hands the buy intent (what the app's activity was sent) to purchaseResult(...)
 * to get the data the Play purchase screen would return, and delivers it to the app's
 * onActivityResult with resultCode(data): RESULT_OK goes with RESPONSE_CODE 0, RESULT_CANCELED
 * with anything else.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class StandInBillingService extends IInAppBillingService.Stub {
    /** The stand-in's test key (RSA, PKCS#8, base64); its public half is the config's payKey. */
    private static final String PRIVATE_KEY_PKCS8 = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBAMRQnVqtHL4JCNL6thW+eqx7m/QH"
            + "5Ttl06kRwhfRXERiubqelvbBJ0vj/2ac9eq5qM8ucNYI5Rj9wUGlVyKRkisTfa1xJ8mdLzYFt6AG"
            + "XDWeBNQM0Oz7HiLE0AGOY8VVkNfxA1Ti3/g6iYUawa1AtWUVE5z/BuVNYmUu1y6mZ0wlAgMBAAEC"
            + "gYEAvsnJ43ISWO3W0ZQumftApZiL/CIgOhXAGrPTeepSTXPVJPUzqiQV2L+AW2134eMFmDR+HMUQ"
            + "QbV7uBzEDiiDb/2RmvQYEUC6E7IEjPpnDyNSjl+yy6m3KnzxzBt8YaSCx4YXSPF5imD0oaQyLqFr"
            + "t76EZMECB8hVLRTX5VVRRQECQQDqsZbDOw9kGP7KDrdEpH0YVhz0Vsgm3ThkVOgkxXsv0exxlWiz"
            + "DqqZP4yXi+j/DD+2yxQY9sdywdPux3VxGCI1AkEA1iMUxoLN5gSHaRftcH6ftIqM5kdj4eyOhsKK"
            + "+lxmaGq9GFBcNfs3sMJlWl/MLymNH2d4dkQLGSoSS5Gizr3AMQJADl7zeV7rcViqeVrvU++yjUPw"
            + "n/GUbfTL2DDuyhmhkmsLTGU2tQgn4BxpEnqJuNxaJmpG/8RUsC04Of3SrispJQJAVXxNx+3iKsh2"
            + "EmNl+7nhId8J3shzPHcGcw/pEYefrmGmObWjCj3O/rasZYbG6bEJ0JarBXOmhpZAFYD/YM9pkQJA"
            + "PGlXXkM8xFp0HqWMEH8/Sjstha01eC016ugxqRJscrQZgf4JioiPojyZGo9DbgYa6w7xy+mlwuXQ"
            + "6DYsmBrTgQ==";

    private static final int RESULT_OK = 0;
    private static final int RESULT_USER_CANCELED = 1;
    private static final int RESULT_ITEM_ALREADY_OWNED = 7;
    private static final int RESULT_ITEM_NOT_OWNED = 8;

    // extras of the buy intent
    private static final String EXTRA_SKU = "sku";
    private static final String EXTRA_ITEM_TYPE = "itemType";
    private static final String EXTRA_DEVELOPER_PAYLOAD = "developerPayload";
    private static final String EXTRA_PACKAGE_NAME = "packageName";

    private static class Owned {
        String packageName;
        String itemType;
        String sku;
        String json;
        String signature;
    }

    private final Context mContext;
    private boolean mPaid = false;
    private int mNextRequestCode = 1;
    private int mNextOrder = 1;
    // unconsumed purchases by purchase token
    private final Map<String, Owned> mPurchases = new LinkedHashMap<String, Owned>();

    public StandInBillingService(Context context) {
        mContext = context;
    }

    /** For a test's own call: whether the purchase screen pays (true) or the user cancels (false, default). */
    public synchronized void setPaid(boolean paid) {
        mPaid = paid;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return RESULT_OK;
    }

    @Override
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                                            String developerPayload) {
        Bundle bundle = new Bundle();
        if ("inapp".equals(type) && findOwned(packageName, type, sku) != null) {
            bundle.putInt("RESPONSE_CODE", RESULT_ITEM_ALREADY_OWNED);
            return bundle;
        }
        Intent intent = new Intent("com.android.vending.billing.PURCHASE");
        intent.setPackage("com.android.vending");
        intent.putExtra(EXTRA_SKU, sku);
        intent.putExtra(EXTRA_ITEM_TYPE, type);
        intent.putExtra(EXTRA_DEVELOPER_PAYLOAD, developerPayload);
        intent.putExtra(EXTRA_PACKAGE_NAME, packageName);
        // a fresh request code per buy intent, so each PendingIntent keeps its own extras
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, mNextRequestCode++, intent,
                PendingIntent.FLAG_IMMUTABLE);
        bundle.putInt("RESPONSE_CODE", RESULT_OK);
        bundle.putParcelable("BUY_INTENT", pendingIntent);
        return bundle;
    }

    /**
     * What the Play purchase screen hands back for this buy intent. Unpaid: RESPONSE_CODE 1 (user
     * cancelled). Paid: the purchase is recorded and the data carries RESPONSE_CODE 0,
     * INAPP_PURCHASE_DATA (JSON) and INAPP_DATA_SIGNATURE (SHA1withRSA, base64).
     */
    public synchronized Intent purchaseResult(Intent buyIntent) {
        Intent data = new Intent();
        if (!mPaid) {
            data.putExtra("RESPONSE_CODE", RESULT_USER_CANCELED);
            return data;
        }
        Owned owned = new Owned();
        owned.packageName = buyIntent.getStringExtra(EXTRA_PACKAGE_NAME);
        owned.itemType = buyIntent.getStringExtra(EXTRA_ITEM_TYPE);
        owned.sku = buyIntent.getStringExtra(EXTRA_SKU);
        String payload = buyIntent.getStringExtra(EXTRA_DEVELOPER_PAYLOAD);
        String token = UUID.randomUUID().toString();

        Map<String, Object> fields = new LinkedHashMap<String, Object>();
        fields.put("orderId", "GPA.STANDIN-" + (mNextOrder++));
        fields.put("packageName", owned.packageName);
        fields.put("productId", owned.sku);
        fields.put("purchaseTime", System.currentTimeMillis());
        fields.put("purchaseState", 0);
        if (payload != null) {
            fields.put("developerPayload", payload);
        }
        fields.put("purchaseToken", token);
        owned.json = new JSONObject(fields).toString();
        owned.signature = sign(owned.json);
        mPurchases.put(token, owned);

        data.putExtra("RESPONSE_CODE", RESULT_OK);
        data.putExtra("INAPP_PURCHASE_DATA", owned.json);
        data.putExtra("INAPP_DATA_SIGNATURE", owned.signature);
        return data;
    }

    /** The activity result code that goes with purchaseResult's data. */
    public int resultCode(Intent data) {
        return data.getIntExtra("RESPONSE_CODE", RESULT_OK) == RESULT_OK ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
    }

    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type,
                                            String continuationToken) {
        ArrayList<String> dataList = new ArrayList<String>();
        ArrayList<String> signatureList = new ArrayList<String>();
        for (Owned owned : mPurchases.values()) {
            if (type.equals(owned.itemType) && packageName.equals(owned.packageName)) {
                dataList.add(owned.json);
                signatureList.add(owned.signature);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", RESULT_OK);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", dataList);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatureList);
        return bundle;
    }

    @Override
    public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return mPurchases.remove(purchaseToken) == null ? RESULT_ITEM_NOT_OWNED : RESULT_OK;
    }

    private Owned findOwned(String packageName, String type, String sku) {
        for (Owned owned : mPurchases.values()) {
            if (type.equals(owned.itemType) && sku.equals(owned.sku) && packageName.equals(owned.packageName)) {
                return owned;
            }
        }
        return null;
    }

    private static String sign(String data) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.decode(PRIVATE_KEY_PKCS8, Base64.DEFAULT)));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initSign(key);
            sig.update(data.getBytes(Charset.forName("UTF-8")));
            return Base64.encodeToString(sig.sign(), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("stand-in cannot sign the purchase", e);
        }
    }
}
