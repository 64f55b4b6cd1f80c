/*
 * Exposes the "id" value of a parsed response through fetchString, without conversion; the two
 * overrides only call BaseResponse.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class IdResponse2 extends BaseResponse {

	private static final String ID_KEY = "id";

	public IdResponse2(String json) throws JSONException {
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

	public String getId() {
		return fetchString(ID_KEY);
	}
}
