/*
 * Request parameters that carry an app token and an area type, the latter stored under "areatype".
 */
package com.syrovio.api.model;

public class AreaTypeParams extends BaseParams {
	private static final String areaTypeKey = "areatype";

	@Override
	public void setAppToken(String token) {
		super.setAppToken(token);
	}

	public void setAreaType(String value) {
		put(areaTypeKey, value);
	}
}
