/*
 * Result callbacks that the login screen calls once per submitted attempt, right before it
 * finishes.
 */
package com.zaltevel.platform.listener;

import com.zaltevel.platform.model.HTPError;
import com.zaltevel.platform.model.HTPUser;

public interface HTPLoginListener {
	void onLoginCompleted(HTPUser user);

	void onLoginFailed(HTPError error);
}
