/*
 * Receives an HTRequest outcome on the main looper: the body text on success, or the caught
 * IOException on failure.
 */
package com.zaltevel.listener;

public interface HTRequestListener {
	void onSuccess(String content);

	void onFailure(Throwable error);
}
