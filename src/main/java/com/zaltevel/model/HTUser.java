/*
 * User data handed back to the game; toString joins the three fields as key=value pairs with &,
 * printing null for any unset field.
 */
package com.zaltevel.model;

/**
 * 登录成功后的用户信息：token 与 userId 为SDK服务端下发，platformUserId 为平台账号ID
 */
public class HTUser extends HTBaseEntity {
	public String token = null;
	public String userId = null;
	public String platformUserId = null;

	@Override
	public String toString() {
		return "token=" + token + "&userId=" + userId + "&platformUserId=" + platformUserId;
	}
}
