/*
 * Reads the same refund fields as RefundDetailResponse2 and adds three url entries. Every getter
 * returns fetchString's result for its key unchanged, and getCode and getMessage only call
 * BaseResponse.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class RefundDetailWithImagesResponse extends BaseResponse {
	
	private static final String REASON_KEY = "reason";
	private static final String APPLY_TIME_KEY = "applytime";
	private static final String EXPLAIN_KEY = "explain";
	private static final String AMOUNT_KEY = "amount";
	private static final String ORDER_ID_KEY = "orderid";
	private static final String URL1_KEY = "url1";
	private static final String URL2_KEY = "url2";
	private static final String URL3_KEY = "url3";

	public RefundDetailWithImagesResponse(String json) throws JSONException {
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
	
	public String getAmount() {
		return fetchString(AMOUNT_KEY);
	}
	
	public String getOrderId() {
		return fetchString(ORDER_ID_KEY);
	}
	
	/**
	 * The urls sit under three fixed keys, url1 to url3, rather than in an array, so any further
	 * url in the response has no getter here.
	 */
	public String getUrl1() {
		return fetchString(URL1_KEY);
	}
	
	public String getUrl2() {
		return fetchString(URL2_KEY);
	}
	
	public String getUrl3() {
		return fetchString(URL3_KEY);
	}
}
