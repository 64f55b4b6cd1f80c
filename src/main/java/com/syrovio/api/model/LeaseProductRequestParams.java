/*
 * Describes a lease line for a request. The product id, count and period are handed to the
 * inherited put as strings, so no numeric check happens here.
 */
package com.syrovio.api.model;

public class LeaseProductRequestParams extends BaseParams {

	private static final String LEASE_PROD_ID_KEY = "leaseprodid";
	private static final String COUNT_KEY = "count";
	private static final String PERIOD_KEY = "peroid";

	public LeaseProductRequestParams() {
		super();
	}

	@Override
	public void setAppToken(String token) {
		super.setAppToken(token);
	}
	
	public void setLeaseProdId(String val) {
		put(LEASE_PROD_ID_KEY, val);
	}
	
	public void setCount(String val) {
		put(COUNT_KEY, val);
	}
	
	public void setPeriod(String val) {
		put(PERIOD_KEY, val);
	}
}
