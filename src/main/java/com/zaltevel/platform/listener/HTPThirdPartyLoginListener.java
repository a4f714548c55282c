/*
 * The login screen passes Google, the only value defined, and then closes itself.
 */
package com.zaltevel.platform.listener;

/**
 * 第三方登录按钮点击监听
 */
public interface HTPThirdPartyLoginListener {
	enum HTPLoginFrom {
		Google
	}

	void onLoginButtonClicked(HTPLoginFrom fromValue);
}
