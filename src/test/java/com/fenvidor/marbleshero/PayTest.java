/*
 * Drives the game's pay flow end to end against the billing service and order server kept by the
 * base test case. Each test logs in first, then calls SDKPay and captures the buy intent the
 * activity was asked to send. It hands the purchase screen's answer back through onActivityResult.
 * Results are read from the first HTSDK log line starting with 支付 and from which of /sdk/order and
 * /sdk/pay the server received. The order is always login, then pay, then deliver.
 */
package com.fenvidor.marbleshero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;

import com.renlania.HTSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

public class PayTest extends HostTestCase {
	/**
	 * The pay flow must start the purchase screen with this request code, which
	 * payUntilPurchaseScreen asserts. deliver hands results back under the same code.
	 */
	private static final int RC_REQUEST = 10001;

	@Before
	public void logIn() {
		addGoogleDevice("player@gmail.com");
		start();
		// Logging in only after the inventory query is logged means billing is set up before any
		// test pays.
		await("billing setup", () -> logs("HTLog").contains("Query inventory was successful."));
		clickLogin("player1", "secret1");
		await("login", () -> successes().size() == 1);
	}

	/** The game's pay up to the Play purchase screen; returns that screen's buy intent. */
	private Intent payUntilPurchaseScreen() {
		// The wait below compares requests by identity, so only a newly sent request ends it. This
		// also holds for the second call within one test.
		ShadowActivity.IntentSenderRequest before = shadowOf(activity).getLastIntentSenderRequest();
		HTSDK.GetInstance().SDKPay("S-1", 6f, "gold60", "1", "60 gold", "60 gold", "0", "0", "1");
		await("purchase screen", () -> shadowOf(activity).getLastIntentSenderRequest() != before);
		ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
		assertEquals(RC_REQUEST, request.requestCode);
		// The intent saved in the pending intent is the buy intent itself, carrying sku and
		// developerPayload as extras.
		PendingIntent pi = ((RoboIntentSender) request.intentSender).getPendingIntent();
		return shadowOf(pi).getSavedIntent();
	}

	/** Hands the purchase screen's answer back to the activity as the system does. */
	private void deliver(Intent data) {
		// The result code is taken from the data's RESPONSE_CODE through billing.resultCode, the
		// way the purchase screen would set it.
		activity.onActivityResult(RC_REQUEST, billing.resultCode(data), data);
	}

	/** Waits for the pay result HTSDK logs and returns it. */
	private static String awaitPayResult() {
		await("pay result", () -> logs("HTSDK").stream().anyMatch(m -> m.startsWith("支付")));
		// If several lines match, the earliest is returned, so each test should pay only once
		// before reading.
		return logs("HTSDK").stream().filter(m -> m.startsWith("支付")).findFirst().get();
	}

	@Test
	public void unpaidPurchaseFails() {
		deliver(billing.purchaseResult(payUntilPurchaseScreen()));
		String result = awaitPayResult();
		assertTrue(result, result.startsWith("支付失败，message=") && result.contains("User canceled"));
		// The order was created but never verified, because a cancelled screen sends nothing to
		// /sdk/pay.
		assertEquals(1, server.requests("/sdk/order").size());
		assertEquals(0, server.requests("/sdk/pay").size());
	}

	@Test
	public void orderRequestFailureFailsPay() {
		server.stop();
		HTSDK.GetInstance().SDKPay("S-1", 6f, "gold60", "1", "60 gold", "60 gold", "0", "0", "1");
		// With the server stopped, the order request fails before any buy intent exists, so no
		// purchase screen is ever started.
		assertEquals("支付失败，message=支付失败", awaitPayResult());
		assertEquals(null, shadowOf(activity).getLastIntentSenderRequest());
	}

	@Test
	public void paidPurchaseIsTrackedVerifiedAndConsumed() throws Exception {
		billing.setPaid(true);
		Intent buyIntent = payUntilPurchaseScreen();
		deliver(billing.purchaseResult(buyIntent));
		assertEquals("支付成功", awaitPayResult());

		assertTrue(logs("AppsFlyer").toString(), logs("AppsFlyer").stream().anyMatch(m -> m.startsWith("trackEvent: af_purchase")));
		assertEquals(1, server.requests("/sdk/pay").size());
		Map<String, String> verify = server.requests("/sdk/pay").get(0);
		// The payload of the buy intent carries the SDK's order number, which the verify request
		// must repeat in three places.
		String orderNumber = buyIntent.getStringExtra("developerPayload");
		assertTrue(orderNumber, orderNumber.startsWith("HT"));
		assertEquals(orderNumber, verify.get("order_number"));
		assertEquals(orderNumber, verify.get("developer_payload"));
		assertEquals(orderNumber, new JSONObject(verify.get("original_json")).getString("developerPayload"));
		// The verify request names sku gold_1 even though SDKPay was given gold60.
		assertEquals("gold_1", verify.get("sku"));
		// Verification consumed the purchase, so no unconsumed in-app purchase remains for this
		// package.
		assertEquals(0, billing.getPurchases(3, activity.getPackageName(), "inapp", null)
				.getStringArrayList("INAPP_PURCHASE_DATA_LIST").size());
	}

	@Test
	public void purchaseNotMatchingItsSignatureIsRefused() {
		billing.setPaid(true);
		Intent data = billing.purchaseResult(payUntilPurchaseScreen());
		String json = data.getStringExtra("INAPP_PURCHASE_DATA");
		// The field is added after signing, so the JSON no longer matches its signature and is
		// refused before reaching the server.
		data.putExtra("INAPP_PURCHASE_DATA", json.replace("\"purchaseState\":0", "\"purchaseState\":0,\"quantity\":99"));
		deliver(data);
		String result = awaitPayResult();
		assertTrue(result, result.startsWith("支付失败，message=") && result.contains("Signature verification failed"));
		assertEquals(0, server.requests("/sdk/pay").size());
	}

	@Test
	public void purchaseOfAnotherOrderIsRefusedByTheServer() {
		billing.setPaid(true);
		Intent firstBuyIntent = payUntilPurchaseScreen();
		// Each pay call creates its own order, so the two buy intents carry different payloads.
		Intent secondBuyIntent = payUntilPurchaseScreen();
		// the Play screen answers the second pay with a validly signed purchase of the first order
		deliver(billing.purchaseResult(firstBuyIntent));
		assertEquals("支付失败，message=支付失败", awaitPayResult());
		assertEquals(1, server.requests("/sdk/pay").size());
		Map<String, String> verify = server.requests("/sdk/pay").get(0);
		// The server receives the current order number together with the signed payload of the
		// earlier order, and it refuses the pair.
		assertEquals(secondBuyIntent.getStringExtra("developerPayload"), verify.get("order_number"));
		assertEquals(firstBuyIntent.getStringExtra("developerPayload"), verify.get("developer_payload"));
		assertNotEquals(verify.get("order_number"), verify.get("developer_payload"));
	}
}
