/*
 * Plain holder of the configured SDK keys, with no parsing or checks of its own.
 */
package com.zaltevel.model;

/**
 * 配置文件中的SDK参数
 */
public class HTSDKInfo {
	public String appKey;
	public String secretKey;
	public String customChannelId;
	public String payKey;
	/**
	 * "appsFlyerAppID|faceBookAdsAppID"
	 */
	public String extendKey;
}
