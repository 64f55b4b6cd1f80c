/*
 * Stores one order id under "orderid" via the inherited put; apart from its name, this class is
 * the same as the other order id params.
 */
package com.syrovio.api.model;

public class OrderIdDeleteParams extends BaseParams {

	private static final String ORDER_ID_KEY = "orderid";

	public OrderIdDeleteParams() {
		super();
	}

	@Override
	public void setAppToken(String token) {
		super.setAppToken(token);
	}
	
	public void setOrderId(String val) {
		put(ORDER_ID_KEY, val);
	}
}
