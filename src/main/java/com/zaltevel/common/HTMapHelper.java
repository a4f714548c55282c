/*
 * Reads a map value as text through toString, so an Integer 3 becomes "3".
 */
package com.zaltevel.common;

import java.util.Map;

public class HTMapHelper {
	/**
	 * map 为 null 或没有该键时返回 null
	 */
	public static String getString(Map<String, ?> map, String key) {
		Object value = map == null ? null : map.get(key);
		return value == null ? null : value.toString();
	}
}
