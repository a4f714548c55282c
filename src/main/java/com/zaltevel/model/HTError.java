/*
 * Wraps one message for failure results. The factories give fixed login or pay texts, or the
 * caller's own text, and toString prints the message after message=.
 */
package com.zaltevel.model;

public class HTError extends HTBaseEntity {
	public String message = null;

	public HTError(String message) {
		this.message = message;
	}

	public static HTError getLoginFailError() {
		return new HTError("登录失败");
	}

	public static HTError getPayFailError() {
		return new HTError("支付失败");
	}

	public static HTError getCustomError(String message) {
		return new HTError(message);
	}

	@Override
	public String toString() {
		return "message=" + message;
	}
}
