/*
 * Carries one location id, handed unchanged to the inherited put under "locationid"; setAppToken
 * only forwards to BaseParams.
 */
package com.syrovio.api.model;

/**
 *地址簿请求类
 */
public class LocationIdRequestParams extends BaseParams {

	private static final String LOCATION_ID_KEY = "locationid";

	public LocationIdRequestParams() {
		super();
	}

	@Override
	public void setAppToken(String token) {
		super.setAppToken(token);
	}
	
	public void setLocationId(String val) {
		put(LOCATION_ID_KEY, val);
	}
}
