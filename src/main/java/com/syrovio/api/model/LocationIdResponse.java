/*
 * Reads the "locationid" string from a parsed response through fetchString, and leaves code and
 * message to BaseResponse, whose versions the overrides just call.
 */
package com.syrovio.api.model;

import org.json.JSONException;

/**
 *地址簿响应类
 */
public class LocationIdResponse extends BaseResponse {
	private static final String LOCATION_ID_KEY = "locationid";

	public LocationIdResponse(String json) throws JSONException {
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
	
	public String getLocationId() {
		return fetchString(LOCATION_ID_KEY);
	}
}
