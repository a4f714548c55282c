/*
 * String constants used as key names for payment data, role and server details, and a coin image
 * name.
 */
package com.zaltevel.common;

public class HTKeys {
	/**
	 * Holds the same value, "is_pay_month", as the deprecated KEY_IS_PAY_MONTH, so both constants
	 * match the same entry.
	 */
	public static final String KEY_PAY_TYPE = "is_pay_month";
	@Deprecated
	public static final String KEY_IS_PAY_MONTH = "is_pay_month";
	public static final String KEY_GIFT_CODE = "cardno";
	public static final String KEY_CUSTOM_ORDER_NUMBER = "custom_order_number";
	
	/**
	 * KEY_ROLE_LEVEL_CHANGED and KEY_USE_GIFT_CODE below hold values that don't follow their
	 * constant names.
	 */
	public static final String KEY_ROLE_ID = "role_id";
	public static final String KEY_ROLE_NAME = "role_name";
	public static final String KEY_IS_NEW_ROLE = "is_new_role";
	public static final String KEY_ROLE_LEVEL = "role_level";
	public static final String KEY_VIP_LEVEL = "vip_level";
	public static final String KEY_ROLE_LEVEL_CHANGED = "gamelevelchange";
	public static final String KEY_USER_BALANCE = "user_balance";
	public static final String KEY_USER_PARTY = "user_party";
	public static final String KEY_CP_SERVER_ID = "cp_server_id";
	public static final String KEY_CP_SERVER_NAME = "cp_server_name";
	public static final String KEY_USE_GIFT_CODE = "gamegiftuse";
	
	public static final String KEY_COIN_IMAGE_NAME = "coin_image_name";
}
