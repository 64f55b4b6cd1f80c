/*
 * Request parameters for a return: order id, attachment id, reason, amount and explanation, each a
 * string under its lowercase key through the inherited put; it shares "orderid", "reason",
 * "amount" and "explain" with RefundParams and adds "attachid".
 */
package com.syrovio.api.model;

public class ReturnParams extends BaseParams {
	private final static String orderIdKey = "orderid";
	private final static String attachIdKey = "attachid";
	private final static String reasonKey = "reason";
	private final static String amountKey = "amount";
	private final static String explainKey = "explain";

	public void setAttachId(String value) {
		put(attachIdKey, value);
	}

	@Override
	public void setAppToken(String token) {
		super.setAppToken(token);
	}

	public void setOrderId(String value) {
		put(orderIdKey, value);
	}

	public void setReason(String value) {
		put(reasonKey, value);
	}

	public void setAmount(String value) {
		put(amountKey, value);
	}

	public void setExplain(String value) {
		put(explainKey, value);
	}
}
