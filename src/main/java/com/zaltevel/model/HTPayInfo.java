/*
 * Public fields the game fills for a payment; with no defaults, numbers start at 0 and strings at
 * null.
 */
package com.zaltevel.model;

/**
 * 游戏传入的支付信息
 */
public class HTPayInfo extends HTBaseEntity {
	public float price;
	public int rate;
	public int count;
	public int fixedMoney;
	public String unitName;
	public String productId;
	public String serverId;
	public String name;
	public String callbackUrl;
	public String description;
	public String cpExtendInfo;
	public String custom;
}
