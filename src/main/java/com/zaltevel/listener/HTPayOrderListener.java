/*
 * Result callbacks that HTPayOrderNumber calls: the order number, the CP order id and the raw data
 * object on success, or an HTError.
 */
package com.zaltevel.listener;

import com.zaltevel.model.HTError;

import org.json.JSONObject;

public interface HTPayOrderListener {
	void onHTPayOrderNumberCompleted(String orderNumber, String cpServerOrderId, JSONObject orderJSONData);

	void onHTPayOrderNumberFailed(HTError error);
}
