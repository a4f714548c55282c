/*
 * Lazily created single instance. It holds the SDK keys, the game orientation and the server URLs
 * read from a JSON file in assets, plus the context that HTUtils uses for dialogs and toasts.
 */
package com.zaltevel.common;

import android.content.Context;

import com.zaltevel.model.HTGameInfo;
import com.zaltevel.model.HTSDKInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 读取 assets 配置文件，保存SDK参数与服务器地址
 */
public class HTDataCenter {
	private static HTDataCenter mDataCenter = null;

	public Context mContext = null;
	public HTGameInfo mGameInfo = new HTGameInfo();
	public HTSDKInfo mSDKInfo = new HTSDKInfo();
	public String mServerUrl = null;
	public String mPlatformUrl = null;

	public static HTDataCenter getInstance() {
		if (mDataCenter == null) {
			mDataCenter = new HTDataCenter();
		}
		return mDataCenter;
	}

	/**
	 * 配置文件缺失或无法解析时保留已有的值并记录错误
	 */
	public void init(Context context) {
		// The context is set before the file is read, so it is available even when the config is
		// missing.
		mContext = context;
		String text = new HTFileReader().openTextFile(context, HTConsts.CONFIG_FILE);
		if (HTUtils.isNullOrEmpty(text)) {
			HTLog.e("config file " + HTConsts.CONFIG_FILE + " is missing");
			return;
		}
		// Only the JSONObject constructor can throw here. Once it succeeds, every field is
		// assigned, and keys absent from the file become null.
		try {
			JSONObject config = new JSONObject(text);
			mSDKInfo.appKey = HTJSONHelper.getString(config, "appKey");
			mSDKInfo.secretKey = HTJSONHelper.getString(config, "secretKey");
			mSDKInfo.customChannelId = HTJSONHelper.getString(config, "customChannelId");
			mSDKInfo.payKey = HTJSONHelper.getString(config, "payKey");
			mSDKInfo.extendKey = HTJSONHelper.getString(config, "extendKey");
			// Only "landscape", in any letter case, gives Landscape; any other value or a missing
			// key gives Portrait.
			mGameInfo.direction = "landscape".equalsIgnoreCase(config.optString("direction"))
					? HTGameInfo.HTDirection.Landscape : HTGameInfo.HTDirection.Portrait;
			HTConsts.HTSDK_DEBUG = config.optBoolean("debug", false);
			mServerUrl = HTJSONHelper.getString(config, "serverUrl");
			mPlatformUrl = HTJSONHelper.getString(config, "platformUrl");
		} catch (JSONException e) {
			HTLog.e("config file parse error: " + e);
		}
	}
}
