/*
 * Reads the details of a refund from a parsed response. The reason, apply time, explanation,
 * amount and order id each come from fetchString under a fixed key.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class RefundDetailResponse2 extends BaseResponse {
	
	private static final String REASON_KEY = "reason";
	private static final String APPLY_TIME_KEY = "applytime";
	private static final String EXPLAIN_KEY = "explain";
	private static final String AMOUNT_KEY = "amount";
	private static final String ORDER_ID_KEY = "orderid";

	public RefundDetailResponse2(String json) throws JSONException {
		super(json);
	}
	
	@Override
	public String getCode() {
		return super.getCode();
	}

	@Override
	public String getMessage() {
		return super.getMessage();
	}

	public String getReason() {
		return fetchString(REASON_KEY);
	}
	
	public String getApplyTime() {
		return fetchString(APPLY_TIME_KEY);
	}
	
	public String getExplain() {
		return fetchString(EXPLAIN_KEY);
	}
	
	/**
	 * The amount comes back as the raw string, so any numeric parsing or rounding falls to the
	 * caller.
	 */
	public String getAmount() {
		return fetchString(AMOUNT_KEY);
	}
	
	public String getOrderId() {
		return fetchString(ORDER_ID_KEY);
	}
}
