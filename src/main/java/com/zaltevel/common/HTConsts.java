package com.zaltevel.common;

public class HTConsts {
	/**
	 * 配置文件 assets/htsdk_config.json
	 */
	public static final String CONFIG_FILE = "htsdk_config.json";
	/**
	 * Debug 模式，由配置文件的 debug 字段设置
	 */
	public static boolean HTSDK_DEBUG = false;
}
