/*
 * Robolectric tests of the in-game SDK calls. Each test starts MainActivity through HostTestCase
 * and drives HTSDK methods. It then checks either the parameters the test server recorded for a
 * path, or what the SDK logged, toasted or showed. enterGame logs in through the account screen
 * and then reports entering a server with a role; the role, level and gift-code tests build on
 * that.
 */
package com.fenvidor.marbleshero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.renlania.HTSDK;
import com.zaltevel.google.HTGoogleLog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class GameTest extends HostTestCase {
	private void enterGame() {
		start();
		clickLogin("gamer", "secret");
		// Waits for exactly one login-success message to Unity, so the enter-game call runs with a
		// logged-in user.
		await("login", () -> successes().size() == 1);
		HTSDK.GetInstance().OnPlayerEnterGame("s1", "Server One", "r9", "Hero", "5", "1");
	}

	/**
	 * Returns the first request recorded for the path, waiting at most await's ten seconds for it.
	 */
	private Map<String, String> awaitRequest(String path) {
		await(path, () -> !server.requests(path).isEmpty());
		return server.requests(path).get(0);
	}

	@Test
	public void enterGameReportsTheRoleWithThePlatformUserId() {
		enterGame();
		Map<String, String> stat = awaitRequest("/platform/stat/role");
		// The role report must carry the uid that the SDK login request sent, plus the six
		// enter-game arguments in order. Joining them with pipes lets one assertion compare all
		// six.
		assertEquals(server.requests("/sdk/login").get(0).get("uid"), stat.get("uid"));
		assertEquals("s1|Server One|r9|Hero|5|1", stat.get("sid") + "|" + stat.get("sname") + "|" + stat.get("roleid") + "|"
				+ stat.get("rolename") + "|" + stat.get("rolelevel") + "|" + stat.get("isnew"));
	}

	@Test
	public void levelChangeCarriesTheNewLevelAndTheRenamedRole() {
		enterGame();
		// The rename happens before the level change. The level request must carry the new name
		// and the role id from enterGame.
		HTSDK.GetInstance().OnRoleNameChanged("Hero II");
		HTSDK.GetInstance().OnLvChange(12);
		Map<String, String> sent = awaitRequest("/sdk/gamelevelchange");
		assertEquals("12", sent.get("level"));
		assertEquals("Hero II", sent.get("rolename"));
		assertEquals("r9", sent.get("roleid"));
	}

	@Test
	public void giftCodeIsSentAndTheServerReplyShown() {
		enterGame();
		HTSDK.GetInstance().OnUseGiftCode("SPRING24");
		assertEquals("SPRING24", awaitRequest("/sdk/gamegiftuse").get("cardno"));
		// The reply toast embeds the code, so it is awaited only after the request has been seen.
		await("reply", () -> "礼包码SPRING24兑换成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void exitShowsOneDialogAndConfirmFinishes() {
		start();
		// A second exit call while the first dialog is still showing must not open another dialog.
		HTSDK.GetInstance().SDKExitGame();
		HTSDK.GetInstance().SDKExitGame();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the click's posted work before checking that the activity is finishing and that
		// Unity received the exit confirmation.
		idle();
		assertTrue(activity.isFinishing());
		assertTrue(logs("Unity").contains("HTSDKCallBack.OnGameExitConfirm()"));
	}

	@Test
	public void exitCancelOrBackDoesNothing() {
		start();
		HTSDK.GetInstance().SDKExitGame();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Neither the negative button nor the back key may finish the activity or confirm the
		// exit. Each later exit call shows a fresh dialog, so the count goes to 2 and then 3.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		HTSDK.GetInstance().SDKExitGame();
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
		idle();
		assertFalse(activity.isFinishing());
		assertFalse(logs("Unity").contains("HTSDKCallBack.OnGameExitConfirm()"));
		HTSDK.GetInstance().SDKExitGame();
		assertEquals(3, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void resumeAndPauseReachFacebookWithTheConfiguredId() {
		start();
		// setup already resumed the activity, so pausing it is enough to log both the activate and
		// the deactivate line with the same app id.
		controller.pause();
		assertTrue(logs("AppEventsLogger").contains("activateApp: appId=310452168290331"));
		assertTrue(logs("AppEventsLogger").contains("deactivateApp: appId=310452168290331"));
	}

	@Test
	public void remoteLogReachesTheServerInDebug() {
		start();
		// Matches any remote_log request that has both the location and the content, not just the
		// first request recorded.
		HTGoogleLog.send("checkout", "step 2");
		await("remote log", () -> server.requests("/sdk/remote_log").stream().anyMatch(p -> "checkout".equals(p.get("location"))
				&& "step 2".equals(p.get("content"))));
	}
}
