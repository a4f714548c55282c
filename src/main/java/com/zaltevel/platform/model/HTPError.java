/*
 * Platform-side error holding one message; toString prints it after message=.
 */
package com.zaltevel.platform.model;

public class HTPError {
	public String message = null;

	public HTPError(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return "message=" + message;
	}
}
