/*
 * Base activity that, on creation, sets the app's resource locale to Traditional Chinese when the
 * system locale is zh with country TW, and to Simplified Chinese otherwise.
 */
package com.zaltevel.platform.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.Locale;

/**
 * activity 基类，根据系统语言设置界面语言（繁体中文或简体中文）
 */
public class HTPBaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLanguage();

	}

	public void setLanguage() {
		Resources resources = getResources();
		// 获取设置对象
		Configuration config = resources.getConfiguration();
		// 获取屏幕参数：获取分辨率
		DisplayMetrics dm = resources.getDisplayMetrics();
		// 语言
		String language = config.locale.getLanguage();
		String country = config.locale.getCountry();

		// Every other locale, including non-Chinese ones, falls back to Simplified Chinese: en-US
		// ends up as zh-CN.
		config.locale = Locale.SIMPLIFIED_CHINESE;// 设置为简体中文
		// 如果是繁体中文，切换之
		if (language.toLowerCase().equals("zh")) {
			if (country.toLowerCase().equals("tw")) {
				Log.e("langdebug", "TRADITIONAL_CHINESE");
				config.locale = Locale.TRADITIONAL_CHINESE;// 设置为繁体中文
			}
		}

		// Changes the resources before subclasses inflate layouts or load strings.
		resources.updateConfiguration(config, dm);

	}
}
