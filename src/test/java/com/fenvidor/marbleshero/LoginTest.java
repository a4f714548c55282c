/*
 * Robolectric tests of the login flows: account and password through the platform and SDK servers,
 * the empty-field checks, a wrong password, a stopped server, Google sign-in with and without a
 * device account, and changing account. A success is recognised by the Unity message that SUCCESS
 * matches. The servers' recorded request parameters show which path each login took.
 */
package com.fenvidor.marbleshero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

import com.renlania.HTSDK;
import com.zaltevel.platform.R;
import com.zaltevel.platform.activity.HTPFirstLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginTest extends HostTestCase {
	/**
	 * The request code expected when the SDK starts the Google sign-in resolution on the main
	 * activity.
	 */
	private static final int RC_SIGN_IN = 0;
	/**
	 * Matches a success message whose arguments are a 36-character id of lowercase hex and dashes,
	 * a pipe and a decimal number. Group 2 captures that number as the user id.
	 */
	private static final Pattern SUCCESS = Pattern.compile("HTSDKCallBack\\.OnSDKLoginSuccess\\(([0-9a-f-]{36})\\|(\\d+)\\)");

	@Test
	public void twoAccountsEachLogInWithTheirOwnUserId() {
		start();
		String[] userIds = new String[2];
		String[] accounts = {"alice", "bob"};
		for (int i = 0; i < 2; i++) {
			// Each account gets its own password. Waiting for the success count to reach i + 1
			// makes the i-th entries of the message and request lists belong to this account.
			HTPFirstLoginActivity screen = clickLogin(accounts[i], "secret" + i);
			int count = i + 1;
			await("login success " + count, () -> successes().size() == count);
			assertTrue(screen.isFinishing());
			Matcher m = SUCCESS.matcher(successes().get(i));
			assertTrue(successes().get(i), m.matches());
			userIds[i] = m.group(2);
			// the SDK server verified the platform's uid and token for this account
			Map<String, String> platform = server.requests("/platform/login").get(i);
			Map<String, String> sdk = server.requests("/sdk/login").get(i);
			assertEquals(accounts[i], platform.get("account"));
			// An account login sends this from value to the SDK login, while the Google path sends
			// google.
			assertEquals("xiaoyao", sdk.get("from"));
		}
		// The two accounts must end with different Unity user ids and different uids in their SDK
		// login requests.
		assertNotEquals(userIds[0], userIds[1]);
		assertNotEquals(server.requests("/sdk/login").get(0).get("uid"), server.requests("/sdk/login").get(1).get("uid"));
		assertFalse(logs("Unity").contains("HTSDKCallBack.OnSDKLoginFailed()"));
	}

	@Test
	public void emptyAccountOrPasswordToastsAndSendsNothing() {
		start();
		// The toast text is checked right after each click. After idling, the first screen is
		// still open and no platform login request was made.
		HTPFirstLoginActivity screen = clickLogin("", "secret");
		assertEquals(activity.getString(R.string.account_cannot_null), ShadowToast.getTextOfLatestToast());
		clickLogin("alice", "");
		assertEquals(activity.getString(R.string.pwd_cannot_null), ShadowToast.getTextOfLatestToast());
		idle();
		assertFalse(screen.isFinishing());
		assertTrue(server.requests("/platform/login").isEmpty());
	}

	@Test
	public void wrongPasswordFailsLogin() {
		start();
		// The same account with another password must fail at the platform step. No second SDK
		// login request is made, and the game gets code 11 with the fixed login-failure text.
		clickLogin("alice", "right");
		await("first login", () -> successes().size() == 1);
		HTPFirstLoginActivity screen = clickLogin("alice", "wrong");
		awaitUnity("OnSDKLoginFailed()");
		assertTrue(screen.isFinishing());
		assertTrue(logs("HTLog").contains("callback code=11, data=message=登录失败"));
		assertEquals(1, server.requests("/sdk/login").size());
		assertEquals(1, successes().size());
	}

	@Test
	public void serverDownFailsLogin() {
		start();
		// With the server stopped the request fails in transport and reaches onFailure; the screen
		// still closes and no success is reported.
		server.stop();
		HTPFirstLoginActivity screen = clickLogin("alice", "secret");
		awaitUnity("OnSDKLoginFailed()");
		assertTrue(screen.isFinishing());
		assertTrue(successes().isEmpty());
	}

	@Test
	public void googleButtonLogsInWithTheDeviceAccount() {
		// With a Google account on the device, the screen closes as soon as Google is clicked. The
		// SDK login request then carries from=google and the account name, with no platform login
		// request.
		addGoogleDevice("player@gmail.com");
		start();
		HTSDK.GetInstance().SDKLogin();
		HTPFirstLoginActivity screen = loginScreen();
		screen.findViewById(R.id.first_login_google_login_btn).performClick();
		assertTrue(screen.isFinishing());
		await("google login success", () -> successes().size() == 1);
		assertTrue(successes().get(0), SUCCESS.matcher(successes().get(0)).matches());
		Map<String, String> sdk = server.requests("/sdk/login").get(0);
		assertEquals("google", sdk.get("from"));
		assertEquals("player@gmail.com", sdk.get("account_name"));
		assertTrue(server.requests("/platform/login").isEmpty());
	}

	/** The Google button on a device with no Google account: sign-in asks the user to choose one. */
	private void clickGoogleUntilSignInResolution() {
		// Remembers the last intent-sender request so the wait below can notice the new one that
		// sign-in starts.
		ShadowActivity.IntentSenderRequest before = shadowOf(activity).getLastIntentSenderRequest();
		HTSDK.GetInstance().SDKLogin();
		loginScreen().findViewById(R.id.first_login_google_login_btn).performClick();
		await("sign-in resolution", () -> shadowOf(activity).getLastIntentSenderRequest() != before);
		assertEquals(RC_SIGN_IN, shadowOf(activity).getLastIntentSenderRequest().requestCode);
	}

	@Test
	public void googleSignInResolvedByTheUserLogsIn() {
		start();
		clickGoogleUntilSignInResolution();
		// The account is added while the resolution is pending, so the sign-in retried after
		// RESULT_OK finds it.
		shadowOf(AccountManager.get(activity)).addAccount(new Account("player@gmail.com", "com.google"));
		activity.onActivityResult(RC_SIGN_IN, Activity.RESULT_OK, null);
		await("google login success", () -> successes().size() == 1);
		assertEquals("player@gmail.com", server.requests("/sdk/login").get(0).get("account_name"));
	}

	@Test
	public void googleSignInCancelledOrStillFailingFailsLogin() {
		start();
		clickGoogleUntilSignInResolution();
		// A cancelled resolution fails the login. A second resolution returning OK with still no
		// account fails too, giving two failure messages and no success.
		activity.onActivityResult(RC_SIGN_IN, Activity.RESULT_CANCELED, null);
		awaitUnity("OnSDKLoginFailed()");
		// asked again; the user comes back without an account and the retried sign-in fails too
		clickGoogleUntilSignInResolution();
		activity.onActivityResult(RC_SIGN_IN, Activity.RESULT_OK, null);
		await("second failure", () -> logs("Unity").stream().filter("HTSDKCallBack.OnSDKLoginFailed()"::equals).count() == 2);
		assertTrue(successes().isEmpty());
	}

	@Test
	public void changeAccountLogsOutAndShowsLoginAgain() {
		start();
		clickLogin("alice", "secret");
		await("login", () -> successes().size() == 1);
		HTSDK.GetInstance().SDKChangeAccount();
		// Changing account logs the Chinese success text and calls back code 20 with null data. It
		// then opens the login screen again, which loginScreen asserts.
		assertTrue(logs("HTSDK").contains("切换账号成功"));
		assertTrue(logs("HTLog").contains("callback code=20, data=null"));
		loginScreen();
	}
}
