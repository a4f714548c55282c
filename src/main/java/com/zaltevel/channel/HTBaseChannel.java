/*
 * Base class for a login and payment channel. It keeps the logged-in user and the current server
 * and role, attaches them to each doSendData report to the SDK server, and turns each outcome into
 * a numeric code for mListener. Login goes through doLoginCompleted, which either builds the user
 * from the given parameters or first asks the server's login endpoint; logout clears the user.
 * onCreate stores the context that doRunnableOnMainLooper posts through.
 */
package com.zaltevel.channel;

import android.content.Context;
import android.content.Intent;

import com.zaltevel.common.HTDataCenter;
import com.zaltevel.common.HTJSONHelper;
import com.zaltevel.common.HTKeys;
import com.zaltevel.common.HTLog;
import com.zaltevel.common.HTUtils;
import com.zaltevel.listener.HTProxyListener;
import com.zaltevel.listener.HTRequestListener;
import com.zaltevel.model.HTBaseEntity;
import com.zaltevel.model.HTError;
import com.zaltevel.model.HTPayInfo;
import com.zaltevel.model.HTPayResult;
import com.zaltevel.model.HTSDKInfo;
import com.zaltevel.model.HTUser;
import com.zaltevel.request.HTRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 渠道基类：保存登录用户与角色信息，把结果以回调码交给游戏
 */
public abstract class HTBaseChannel {
	/**
	 * Receives onCallBack codes: 10 and 11 for login success and failure, 20 and 21 for logout, 30
	 * and 31 for pay, 40 for third-party exit and 41 for game exit. When it is null, results are
	 * only logged.
	 */
	public HTProxyListener mListener = null;

	protected Context mContext = null;
	protected HTSDKInfo mSDKInfo = null;
	protected HTPayInfo mPayInfo = null;
	protected HTUser mUser = null;

	protected String mServerId = null;
	protected String mServerName = null;
	protected String mRoleId = null;
	protected String mRoleName = null;
	protected int mRoleLevel = 0;
	protected String mIsNewRole = null;

	protected String mCustomOrderNumber = null;
	protected String mCustomServerId = null;
	protected JSONObject mCustomOrderData = null;

	public void onCreate(Context context) {
		mContext = context;
		// Reads the SDK parameters that HTDataCenter has already loaded, so the data center must
		// be initialised before this.
		mSDKInfo = HTDataCenter.getInstance().mSDKInfo;
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onStart() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onRestart() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public abstract String getChannelKey();

	public abstract String getChannelSDKVersion();

	public void doLogin(Map<String, String> customParsMap) {
		HTLog.i("doLogin, channel=" + getChannelKey() + " " + getChannelSDKVersion());
	}

	public void doLogout(Map<String, String> customParsMap) {
		HTLog.i("doLogout");
	}

	public void doPay(HTPayInfo payInfo) {
		mPayInfo = payInfo;
	}

	public void doExit() {
	}

	protected abstract void doCreateFuntionMenu(boolean isCanFloat);

	/**
	 * customParsMap must not be null. Integer.parseInt throws NumberFormatException on a null
	 * value too, so an absent or non-numeric level becomes 0: "12" gives 12, while "abc" or a
	 * missing key gives 0.
	 */
	public void onEnterGame(Map<String, String> customParsMap) {
		mServerId = customParsMap.get(HTKeys.KEY_CP_SERVER_ID);
		mServerName = customParsMap.get(HTKeys.KEY_CP_SERVER_NAME);
		mRoleId = customParsMap.get(HTKeys.KEY_ROLE_ID);
		mRoleName = customParsMap.get(HTKeys.KEY_ROLE_NAME);
		mIsNewRole = customParsMap.get(HTKeys.KEY_IS_NEW_ROLE);
		try {
			mRoleLevel = Integer.parseInt(customParsMap.get(HTKeys.KEY_ROLE_LEVEL));
		} catch (NumberFormatException e) {
			mRoleLevel = 0;
		}
	}

	public void onGameLevelChanged(int level) {
		// The level is stored first so the report below carries the new value. The null listener
		// selects the default logging listener.
		mRoleLevel = level;
		doSendData(HTKeys.KEY_ROLE_LEVEL_CHANGED, new HashMap<String, String>(), null);
	}

	public void onRoleNameChanged(String roleName) {
		mRoleName = roleName;
	}

	/**
	 * 向SDK服务端上报数据，附带用户与角色信息；listener 为 null 时只记录结果
	 */
	public void doSendData(String action, Map<String, String> params, HTRequestListener listener) {
		// This changes the passed map: the role fields are added and overwrite caller values under
		// the same keys, and null fields are sent as empty strings. A level of 5 is sent as "5".
		params.put("uid", mUser == null ? "" : mUser.userId);
		params.put("sid", mServerId == null ? "" : mServerId);
		params.put("roleid", mRoleId == null ? "" : mRoleId);
		params.put("rolename", mRoleName == null ? "" : mRoleName);
		params.put("level", mRoleLevel + "");
		HTRequest request = new HTRequest();
		request.isShowProgressDialog = false;
		request.get(action, params, listener != null ? listener : new HTRequestListener() {
			@Override
			public void onSuccess(String content) {
				HTLog.d("send data succeed, " + content);
			}

			@Override
			public void onFailure(Throwable error) {
				HTLog.e("send data fail, " + error);
			}
		}, false);
	}

	/**
	 * 登录完成：needVerify 时先到SDK服务端校验，由服务端下发 token 与 userId
	 */
	protected void doLoginCompleted(Map<String, String> verifyParsMap, Map<String, String> customParsMap, boolean needVerify) {
		// Keys in customParsMap replace keys of the same name from verifyParsMap. verifyParsMap
		// must not be null.
		Map<String, String> params = new HashMap<String, String>(verifyParsMap);
		if (customParsMap != null) {
			params.putAll(customParsMap);
		}
		// Without verification, the user comes straight from the "uid" and "token" parameters, and
		// the platform id is set equal to the user id.
		if (!needVerify) {
			HTUser user = new HTUser();
			user.userId = params.get("uid");
			user.token = params.get("token");
			user.platformUserId = user.userId;
			onLoginUser(user);
			return;
		}
		new HTRequest().get("login", params, new HTRequestListener() {
			@Override
			public void onSuccess(String content) {
				try {
					JSONObject object = new JSONObject(content);
					// getInt yields 0 for a missing errno, so isNull is checked as well.
					// {"errno":0,...} passes; {"errno":2,"errmsg":"x"} or a reply without errno
					// fails with its errmsg.
					if (HTJSONHelper.getInt(object, "errno") != 0 || object.isNull("errno")) {
						doLoginFailed(HTError.getCustomError(HTJSONHelper.getString(object, "errmsg")));
						return;
					}
					// A reply without a data object throws here and ends in the generic login
					// failure.
					JSONObject data = object.getJSONObject("data");
					HTUser user = new HTUser();
					user.token = HTJSONHelper.getString(data, "token");
					user.userId = HTJSONHelper.getString(data, "userid");
					user.platformUserId = HTJSONHelper.getString(data, "platform_userid");
					onLoginUser(user);
				} catch (Exception e) {
					doLoginFailed(HTError.getLoginFailError());
				}
			}

			@Override
			public void onFailure(Throwable error) {
				doLoginFailed(HTError.getLoginFailError());
			}
		}, true);
	}

	/**
	 * Once saved, the user's userId is sent as uid in later doSendData reports.
	 */
	private void onLoginUser(HTUser user) {
		mUser = user;
		doCallBack(10, user);
	}

	protected void doLoginFailed(HTError error) {
		doCallBack(11, error);
	}

	protected void doLogoutCompleted(HTBaseEntity data) {
		// The user is cleared before the callback, so reports sent after logout carry an empty
		// uid.
		mUser = null;
		doCallBack(20, data);
	}

	protected void doLogoutFailed(HTError error) {
		doCallBack(21, error);
	}

	protected void doPayCompleted(HTPayResult result) {
		doCallBack(30, result);
	}

	protected void doPayFailed(HTError error) {
		doCallBack(31, error);
	}

	protected void doThirdPartyExit() {
		doCallBack(40, null);
	}

	protected void doGameExit() {
		doCallBack(41, null);
	}

	protected void doRunnableOnMainLooper(Runnable runnable) {
		HTUtils.doRunnableOnMainLooper(mContext, runnable);
	}

	private void doCallBack(int code, HTBaseEntity data) {
		HTLog.i("callback code=" + code + ", data=" + data);
		if (mListener != null) {
			mListener.onCallBack(code, data);
		}
	}
}
