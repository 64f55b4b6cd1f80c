/*
 * Adds no keys of its own, only a token setter that forwards to BaseParams.
 */
package com.syrovio.api.model;

public class StubParamsA extends BaseParams {

	public StubParamsA() {
		super();
	}

	@Override
	public void setAppToken(String token) {
		super.setAppToken(token);
	}
	
}
