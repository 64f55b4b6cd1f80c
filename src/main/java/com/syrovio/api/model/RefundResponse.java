/*
 * Wraps the refund reply string; the base class parses it and reports code and message, and
 * invalid JSON throws JSONException.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class RefundResponse extends BaseResponse {
	public RefundResponse(String jsonString) throws JSONException {
		super(jsonString);
	}

	@Override
	public String getCode() {
		return super.getCode();
	}

	@Override
	public String getMessage() {
		return super.getMessage();
	}
}
