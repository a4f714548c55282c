/*
 * Checks that start-up configures the SDK from the bundled config, and checks the channel's error
 * path. The first test waits for billing setup, then reads the app key, the orientation and the
 * AppsFlyer log. The second test rebuilds a channel with a replaced extendKey and checks that the
 * dialog's OK button reaches Unity's exit callback.
 */
package com.fenvidor.marbleshero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.renlania.HTSDK;
import com.zaltevel.channel.HTChannel;
import com.zaltevel.common.HTDataCenter;
import com.zaltevel.platform.api.HTPlatform;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartTest extends HostTestCase {
	@Test
	public void startSetsUpTheSdkFromTheConfig() {
		addGoogleDevice("player@gmail.com");
		start();
		await("billing setup", () -> logs("HTLog").contains("Query inventory was successful."));
		assertEquals("marbleshero", HTPlatform.getInstance().getAppKey());
		assertEquals(HTPlatform.HTPlatformDirection.Landscape, HTPlatform.getInstance().getDirection());
		assertTrue(logs("AppsFlyer").toString(), logs("AppsFlyer").stream().anyMatch(m -> m.contains("af7KpWm2xQ")));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void extendKeyNotTwoIdsShowsErrorAndOkExits() {
		start();
		// The key is replaced after start so that the new channel's onCreate reads it. It is the
		// same value the first test finds in the AppsFlyer log.
		HTDataCenter.getInstance().mSDKInfo.extendKey = "af7KpWm2xQ";
		HTChannel channel = new HTChannel();
		// The channel reports through the SDK's proxy listener, which is how the exit confirmation
		// reaches the Unity log.
		channel.mListener = HTSDK.GetInstance().mProxyListener;
		channel.onCreate(activity);
		// Idling runs the posted work so that the dialog is actually shown before it is looked up.
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(logs("Unity").contains("HTSDKCallBack.OnGameExitConfirm()"));
	}
}
