/*
 * Payment success payload; getPayCompleteResult builds one holding only the given order number.
 */
package com.zaltevel.model;

public class HTPayResult extends HTBaseEntity {
	public String orderNumber = null;

	public static HTPayResult getPayCompleteResult(String orderNumber) {
		HTPayResult result = new HTPayResult();
		result.orderNumber = orderNumber;
		return result;
	}
}
