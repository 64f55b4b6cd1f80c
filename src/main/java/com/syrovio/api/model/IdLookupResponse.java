/*
 * Returns the "id" field of a parsed response as a string, with code and message read unchanged
 * from BaseResponse.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class IdLookupResponse extends BaseResponse {
	
	private static final String ID_KEY = "id";

	public IdLookupResponse(String json) throws JSONException {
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
