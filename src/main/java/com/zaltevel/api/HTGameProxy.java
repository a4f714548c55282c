/*
 * Static entry point the game calls into. init stores the activity, loads the config through
 * HTDataCenter and creates one HTChannel, and each other method forwards to that channel. The
 * channel sits in a static field, so init must run before any other call; until it does, mChannel
 * is null and every forwarder throws NullPointerException.
 */
package com.zaltevel.api;

import android.app.Activity;
import android.content.Intent;

import com.zaltevel.channel.HTChannel;
import com.zaltevel.common.HTDataCenter;
import com.zaltevel.common.HTJSONHelper;
import com.zaltevel.common.HTLog;
import com.zaltevel.common.HTUtils;
import com.zaltevel.listener.HTProxyListener;
import com.zaltevel.listener.HTRequestListener;
import com.zaltevel.model.HTPayInfo;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 游戏调用SDK的入口：在 Activity.onCreate 中 init，生命周期方法逐一转发给渠道
 */
public class HTGameProxy {
	private static Activity mActivity = null;
	private static HTChannel mChannel = null;

	/**
	 * The config is loaded before the channel exists, and the listener is attached before the
	 * channel's onCreate runs, so both are in place during that call.
	 */
	public static void init(Activity activity, HTProxyListener listener) {
		mActivity = activity;
		HTDataCenter.getInstance().init(activity);
		mChannel = new HTChannel();
		mChannel.mListener = listener;
		mChannel.onCreate(activity);
	}

	public static void onPause() {
		mChannel.onPause();
	}

	public static void onResume() {
		mChannel.onResume();
	}

	public static void onStart() {
		mChannel.onStart();
	}

	public static void onStop() {
		mChannel.onStop();
	}

	public static void onRestart() {
		mChannel.onRestart();
	}

	public static void onDestroy() {
		mChannel.onDestroy();
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		mChannel.onActivityResult(requestCode, resultCode, data);
	}

	public static void doLogin() {
		mChannel.doLogin(null);
	}

	public static void doSwitchAccount() {
		// Switching account is carried out as a logout with no custom parameters.
		mChannel.doLogout(null);
	}

	public static void doExit() {
		mChannel.doExit();
	}

	public static void doPay(HTPayInfo payInfo) {
		mChannel.doPay(payInfo);
	}

	public static void onEnterGame(Map<String, String> customParsMap) {
		mChannel.onEnterGame(customParsMap);
	}

	public static void onGameLevelChanged(int level) {
		mChannel.onGameLevelChanged(level);
	}

	/**
	 * 上报数据（如礼包码 "gamegiftuse"），并提示服务端的回复
	 */
	public static void doSendData(String action, Map<String, String> params) {
		// The channel gets a copy of params, so keys it adds leave the caller's map unchanged; a
		// null params map throws here. On success, the errmsg field of the server reply is shown
		// as a toast.
		mChannel.doSendData(action, new HashMap<String, String>(params), new HTRequestListener() {
			@Override
			public void onSuccess(String content) {
				try {
					HTUtils.doShowToast(HTJSONHelper.getString(new JSONObject(content), "errmsg"));
				} catch (Exception e) {
					HTLog.e("send data parse fail, " + e);
				}
			}

			@Override
			public void onFailure(Throwable error) {
				HTUtils.doShowToast(error.toString());
			}
		});
	}

	public static void onPlayerRoleNameChanged(boolean isNewRole, String roleName) {
		mChannel.onRoleNameChanged(roleName);
	}

	/**
	 * 用户确认退出游戏
	 */
	public static void onConfirmExit() {
		// Finishes the activity that init saved.
		mActivity.finish();
	}
}
