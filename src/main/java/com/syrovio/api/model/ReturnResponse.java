/*
 * Wraps the return reply string; parsing and the code and message fields come from the base class.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class ReturnResponse extends BaseResponse {
	public ReturnResponse(String jsonString) throws JSONException {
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
