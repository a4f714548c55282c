/*
 * Tests the web pay page. pay() starts the SDK's web pay, checks that it launched
 * HTPWebViewActivity with the url in extra "URL", and builds that activity. Tests then drive its
 * WebView client and back key directly. Listener calls collect in results, so each test checks
 * whether finished or cancelled was reported, and how often.
 */
package com.fenvidor.marbleshero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaltevel.platform.R;
import com.zaltevel.platform.activity.HTPWebViewActivity;
import com.zaltevel.platform.pay.webpay.HTPSDKWebPay;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

public class WebPayTest extends HostTestCase {
	/**
	 * JUnit makes a fresh instance per test, so this list starts empty in each one.
	 */
	private final List<String> results = new ArrayList<String>();

	/** Starts a web pay for the url and builds the page the SDK started. */
	private HTPWebViewActivity pay(String url) {
		start();
		HTPSDKWebPay.getInstance().pay(activity, url, new HTPSDKWebPay.HTPWebPayListener() {
			@Override
			public void onPayFinished() {
				results.add("finished");
			}

			@Override
			public void onPayCancelled() {
				results.add("cancelled");
			}
		});
		// Taking the started intent consumes it, so each call to pay reads its own launch.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(HTPWebViewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(url, intent.getStringExtra("URL"));
		// setup() runs create, start and resume, which is where the page loads the url or, for an
		// empty one, finishes.
		return Robolectric.buildActivity(HTPWebViewActivity.class, intent).setup().get();
	}

	private static WebViewClient client(HTPWebViewActivity page) {
		// Calling the client the page installed stands in for the WebView navigating to an
		// address.
		return shadowOf((WebView) page.findViewById(R.id.htp_webview)).getWebViewClient();
	}

	@Test
	public void finishAddressEndsThePay() {
		HTPWebViewActivity page = pay("http://pay.gamepay.example/pay/order?id=7");
		WebView webView = page.findViewById(R.id.htp_webview);
		assertEquals("http://pay.gamepay.example/pay/order?id=7", shadowOf(webView).getLastLoadedUrl());
		// Returning true means the page handles the finish address itself: it reports finished and
		// closes.
		assertTrue(client(page).shouldOverrideUrlLoading(webView, "http://pay.gamepay.example/pay/finishclose?id=7"));
		assertEquals(List.of("finished"), results);
		assertTrue(page.isFinishing());
	}

	@Test
	public void backOnAnotherPageCancelsThePay() {
		HTPWebViewActivity page = pay("http://pay.gamepay.example/pay/order?id=7");
		WebView webView = page.findViewById(R.id.htp_webview);
		// Any other address loads normally, with nothing reported and the page kept open.
		assertFalse(client(page).shouldOverrideUrlLoading(webView, "http://pay.gamepay.example/pay/card?id=7"));
		assertTrue(results.isEmpty());
		assertFalse(page.isFinishing());
		// Back is consumed by the page, which reports cancelled before finishing.
		assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(List.of("cancelled"), results);
		assertTrue(page.isFinishing());
	}

	@Test
	@Config(qualifiers = "zh-rTW")
	public void emptyUrlClosesWithTraditionalMessageInTaiwan() {
		// With an empty url the page closes during setup and only logs the message, and the
		// listener is never called. The locale qualifier selects which form of the message is
		// logged.
		assertTrue(pay("").isFinishing());
		assertTrue(logs("HTPLog").toString(), logs("HTPLog").contains("支付地址不能為空"));
		assertTrue(results.isEmpty());
	}

	@Test
	@Config(qualifiers = "en")
	public void emptyUrlClosesWithSimplifiedMessageElsewhere() {
		assertTrue(pay("").isFinishing());
		assertTrue(logs("HTPLog").toString(), logs("HTPLog").contains("支付地址不能为空"));
		assertTrue(results.isEmpty());
	}
}
