/*
 * Holds the uid and token read from the platform login reply; toString prints both as key=value
 * pairs.
 */
package com.zaltevel.platform.model;

/**
 * 平台登录成功后的用户信息
 */
public class HTPUser {
	public String userId = null;
	public String token = null;

	@Override
	public String toString() {
		return "userId=" + userId + "&token=" + token;
	}
}
