/*
 * Process-wide entry point for platform login. init stores the context, orientation and app key,
 * which the login screen and HTPUtils read later. doLogin records the login listener, then starts
 * that screen. The log switch and the third-party login listener are static, so they can be set
 * before any instance exists. statistics sends GET requests to the platform URL and only logs how
 * they end.
 */
package com.zaltevel.platform.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zaltevel.common.HTDataCenter;
import com.zaltevel.listener.HTRequestListener;
import com.zaltevel.platform.activity.HTPFirstLoginActivity;
import com.zaltevel.platform.common.HTPLog;
import com.zaltevel.platform.listener.HTPLoginListener;
import com.zaltevel.platform.listener.HTPThirdPartyLoginListener;
import com.zaltevel.request.HTRequest;

import java.util.Map;

/**
 * 平台SDK入口：初始化、登录、统计上报
 */
public class HTPlatform {
	public static final String VERSION = "1.0.0";

	public enum HTPlatformDirection {
		Portrait, Landscape
	}

	private static HTPlatform mInstance = null;

	private static boolean mDebugEnable = false;
	private static boolean mLogEnable = false;
	private static HTPThirdPartyLoginListener mThirdPartyLoginListener = null;

	private Context mContext = null;
	private HTPlatformDirection mDirection = HTPlatformDirection.Portrait;
	private String mAppKey = null;
	private HTPLoginListener mLoginListener = null;

	/**
	 * Creates the instance lazily on the first call. The test host nulls this static field before
	 * each test, so each test gets a new instance.
	 */
	public static HTPlatform getInstance() {
		if (mInstance == null) {
			mInstance = new HTPlatform();
		}
		return mInstance;
	}

	/**
	 * Must run before doLogin and before the login screen's getStringByR calls, because both use
	 * the stored context. A later call replaces the context, direction and app key.
	 */
	public void init(Context context, HTPlatformDirection direction, String appKey, String secretKey, String customChannelId) {
		mContext = context;
		mDirection = direction;
		mAppKey = appKey;
		HTPLog.i("init, appKey=" + appKey + ", channel=" + customChannelId + ", direction=" + direction);
	}

	public static void setDebugEnable(boolean enable) {
		mDebugEnable = enable;
	}

	public static void setLogEnable(boolean enable) {
		mLogEnable = enable;
	}

	public static boolean isLogEnable() {
		return mLogEnable;
	}

	public static void setThirdPartyLoginListener(HTPThirdPartyLoginListener listener) {
		mThirdPartyLoginListener = listener;
	}

	public static HTPThirdPartyLoginListener getThirdPartyLoginListener() {
		return mThirdPartyLoginListener;
	}

	/**
	 * 向平台服务端上报统计数据，不显示进度框与错误提示
	 */
	public static void statistics(final String action, Map<String, String> params) {
		// With the progress dialog off and false passed for isShowError, the user sees nothing
		// whichever way the request ends. The action is captured so both log lines can name it.
		HTRequest request = new HTRequest();
		request.serverUrl = HTDataCenter.getInstance().mPlatformUrl;
		request.isShowProgressDialog = false;
		request.get(action, params, new HTRequestListener() {
			@Override
			public void onSuccess(String content) {
				HTPLog.d("statistics " + action + " success, result=" + content);
			}

			@Override
			public void onFailure(Throwable error) {
				HTPLog.e("statistics " + action + " fail, error=" + error);
			}
		}, false);
	}

	/**
	 * 打开登录界面，结果通过 listener 回调
	 */
	public void doLogin(HTPLoginListener listener) {
		// The listener is stored before the screen starts, because the screen fetches it through
		// getLoginListener when its request ends. A later doLogin replaces it.
		mLoginListener = listener;
		Intent intent = new Intent(mContext, HTPFirstLoginActivity.class);
		// Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
		// is not an Activity, such as the application.
		if (!(mContext instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		mContext.startActivity(intent);
	}

	public HTPLoginListener getLoginListener() {
		return mLoginListener;
	}

	public Context getContext() {
		return mContext;
	}

	public HTPlatformDirection getDirection() {
		return mDirection;
	}

	public String getAppKey() {
		return mAppKey;
	}
}
