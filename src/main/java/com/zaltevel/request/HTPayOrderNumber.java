/*
 * Asks the SDK server's order action for an order, using the caller's parameters, and reports
 * through HTPayOrderListener. The order number, the CP server order id and the whole data object
 * are passed on only when errno reads as zero and is not null.
 */
package com.zaltevel.request;

import com.zaltevel.common.HTJSONHelper;
import com.zaltevel.listener.HTPayOrderListener;
import com.zaltevel.listener.HTRequestListener;
import com.zaltevel.model.HTError;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 向SDK服务端申请订单号，订单数据（sku, type, amount）由服务端下发
 */
public class HTPayOrderNumber {
	public void doCreatePayOrderNumber(Map<String, String> params, final HTPayOrderListener listener) {
		new HTRequest().get("order", params, new HTRequestListener() {
			@Override
			public void onSuccess(String content) {
				try {
					JSONObject object = new JSONObject(content);
					if (HTJSONHelper.getInt(object, "errno") != 0 || object.isNull("errno")) {
						listener.onHTPayOrderNumberFailed(HTError.getCustomError(HTJSONHelper.getString(object, "errmsg")));
						return;
					}
					JSONObject data = object.getJSONObject("data");
					listener.onHTPayOrderNumberCompleted(HTJSONHelper.getString(data, "order_number"),
							HTJSONHelper.getString(data, "cp_server_order_id"), data);
				} catch (JSONException e) {
					// Malformed JSON or a missing data object gives a fixed parse-failure text. A
					// transport failure gives the generic pay failure instead.
					listener.onHTPayOrderNumberFailed(HTError.getCustomError("订单解析失败"));
				}
			}

			@Override
			public void onFailure(Throwable error) {
				listener.onHTPayOrderNumberFailed(HTError.getPayFailError());
			}
		}, true);
	}
}
