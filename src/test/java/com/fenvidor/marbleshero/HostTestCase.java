/*
 * Shared JUnit base for the Robolectric tests. Before each test it clears the SDK singletons'
 * static state, starts the test server on the port in the app's config file, and gives the app a
 * signing certificate; after each test it stops the server. The helpers start MainActivity, drive
 * the login screen, and wait by idling the main looper while the server answers on other threads.
 * Results are read back from Robolectric's log capture, where messages to Unity appear under the
 * tag Unity.
 */
package com.fenvidor.marbleshero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.widget.EditText;

import com.android.vending.billing.StandInBillingService;
import com.renlania.HTSDK;
import com.zaltevel.common.HTDataCenter;
import com.zaltevel.google.HTGoogle;
import com.zaltevel.platform.R;
import com.zaltevel.platform.activity.HTPFirstLoginActivity;
import com.zaltevel.platform.api.HTPlatform;
import com.zaltevel.platform.pay.webpay.HTPSDKWebPay;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import standin.StandInServer;

/**
 * The host for each job: the stand-in server on the config's port, the SDK's singletons fresh, and
 * MainActivity started as the launcher would. -Dstart.log=true prints the log.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTestCase {
	/**
	 * Set per test: server in setUpHost, billing only by addGoogleDevice, controller and activity
	 * by start.
	 */
	protected StandInServer server;
	protected StandInBillingService billing;
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@Before
	public void setUpHost() throws Exception {
		// ShadowLog.stream echoes each captured log line to standard output.
		if (Boolean.getBoolean("start.log")) {
			ShadowLog.stream = System.out;
		}
		// Only static fields that are non-final and of reference type are set to null, which drops
		// cached instances and listeners. Static booleans such as HTPlatform's log switch, and all
		// final constants, keep their values from test to test. setAccessible is needed because
		// most of these fields are private.
		for (Class<?> type : new Class<?>[] {HTSDK.class, HTGoogle.class, HTPlatform.class, HTDataCenter.class, HTPSDKWebPay.class}) {
			for (Field field : type.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()) && !field.getType().isPrimitive()) {
					field.setAccessible(true);
					field.set(null, null);
				}
			}
		}
		// The port is taken from the config's serverUrl so the SDK's requests reach this server.
		// The path is relative to the working directory, so tests must run from the module root.
		JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get("src/main/assets/htsdk_config.json")), StandardCharsets.UTF_8));
		server = new StandInServer(new URL(config.getString("serverUrl")).getPort());
		// an installed app is signed
		Application app = RuntimeEnvironment.getApplication();
		// Puts one certificate into the app's own package info, so code that reads the package
		// signatures finds exactly one.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] {new Signature("3082")};
	}

	@After
	public void tearDownHost() {
		// JUnit runs this even when the test failed, and also after tests that stopped the server
		// themselves.
		server.stop();
	}

	/**
	 * A device with a Google account and the Play billing service (answering unpaid).
	 */
	protected void addGoogleDevice(String accountName) {
		// Adds an account of type com.google to the account manager. It also maps the Play billing
		// bind intent, matched by action and package, to the billing object, so a bindService for
		// that intent connects to it.
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(AccountManager.get(app)).addAccount(new Account(accountName, "com.google"));
		billing = new StandInBillingService(app);
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
				new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
				new ComponentName("com.android.vending", "InAppBillingService"), billing);
	}

	protected MainActivity start() {
		// setup drives create, start and resume; the idle then runs whatever the SDK posted during
		// startup.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		idle();
		return activity;
	}

	/** The login screen the SDK started, built as the system would. */
	protected HTPFirstLoginActivity loginScreen() {
		// Takes the next activity the main activity started and fails unless its intent targets
		// the login screen. It then builds that screen from the same intent; each call consumes
		// one started intent.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(HTPFirstLoginActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(HTPFirstLoginActivity.class, intent).setup().get();
	}

	/** HTSDK.SDKLogin, then the account and password typed on the login screen and its login button clicked. */
	protected HTPFirstLoginActivity clickLogin(String account, String password) {
		// Typing and clicking happen synchronously, but the login request runs on a worker thread,
		// so callers await its outcome.
		HTSDK.GetInstance().SDKLogin();
		HTPFirstLoginActivity screen = loginScreen();
		((EditText) screen.findViewById(R.id.login_account_et)).setText(account);
		((EditText) screen.findViewById(R.id.login_password_et)).setText(password);
		screen.findViewById(R.id.login_login_btn).performClick();
		return screen;
	}

	protected static List<String> successes() {
		// The login-success messages sent to Unity so far, in logging order.
		return logs("Unity").stream().filter(m -> m.startsWith("HTSDKCallBack.OnSDKLoginSuccess(")).collect(Collectors.toList());
	}

	protected static void idle() {
		// Runs every task queued on the main looper, including the callbacks HTRequest posted from
		// its worker threads.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Runs the main looper until the condition holds; the server answers on other threads.
	 */
	protected static void await(String what, BooleanSupplier condition) {
		// Polls every 5 ms for up to ten seconds and idles the looper on each round, so posted
		// callbacks can run. The last idle runs whatever was posted as the condition came true.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		idle();
	}

	/**
	 * Copies the message text of each captured log item for the tag, in capture order.
	 */
	protected static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * Waits for the message the SDK sends to Unity, e.g. "OnSDKLoginFailed()".
	 */
	protected static void awaitUnity(String message) {
		// The message must match exactly after the HTSDKCallBack. prefix, including its argument
		// list.
		await(message, () -> logs("Unity").contains("HTSDKCallBack." + message));
	}
}
