/*
 * Carries one order id, handed to the inherited put under "orderid"; its body matches the confirm,
 * delete and plain order id params.
 */
package com.syrovio.api.model;

public class OrderIdCancelParams extends BaseParams {

	private static final String ORDER_ID_KEY = "orderid";

	public OrderIdCancelParams() {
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
