/*
 * Adds no fields to BaseResponse: it parses the given JSON through the parent constructor and only
 * forwards getCode and getMessage.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class PlainJsonResponseA extends BaseResponse {

	public PlainJsonResponseA(String json) throws JSONException {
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
