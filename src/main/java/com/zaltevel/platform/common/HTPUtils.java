/*
 * Resolves a string resource by name in the package of the context that HTPlatform.init stored, so
 * init must come first. getIdentifier yields 0 for an unknown name.
 */
package com.zaltevel.platform.common;

import android.content.Context;

import com.zaltevel.platform.api.HTPlatform;

public class HTPUtils {
	/**
	 * 按名称取字符串资源，找不到时返回名称本身
	 */
	public static String getStringByR(String name) {
		Context context = HTPlatform.getInstance().getContext();
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		if (id == 0) {
			return name;
		}
		return context.getString(id);
	}
}
