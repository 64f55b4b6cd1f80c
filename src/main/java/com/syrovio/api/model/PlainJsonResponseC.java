/*
 * Wraps a JSON string in BaseResponse without adding accessors; getCode and getMessage only call
 * the parent versions.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class PlainJsonResponseC extends BaseResponse {

	public PlainJsonResponseC(String json) throws JSONException {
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
}
