/*
 * Request parameters for a refund: order id, reason, explanation and amount, all strings under
 * lowercase keys through the inherited put; the amount is not parsed or checked here.
 */
package com.syrovio.api.model;

public class RefundParams extends BaseParams {
	private final static String orderIdKey = "orderid";
	private final static String reasonKey = "reason";
	private final static String explainKey = "explain";
	private final static String amountKey = "amount";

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
