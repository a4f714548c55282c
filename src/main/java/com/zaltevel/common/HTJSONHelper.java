/*
 * JSON readers that accept a null object. Non-string values come back as text, so 12 is returned
 * as "12", and an explicit JSON null comes back as null.
 */
package com.zaltevel.common;

import org.json.JSONObject;

public class HTJSONHelper {
	/**
	 * 字段不存在或不是数字时返回 0
	 */
	public static int getInt(JSONObject object, String key) {
		return object == null ? 0 : object.optInt(key, 0);
	}

	/**
	 * 字段不存在时返回 null
	 */
	public static String getString(JSONObject object, String key) {
		return object == null || object.isNull(key) ? null : object.optString(key);
	}
}
