/*
 * Declares no keys; construction and setAppToken go straight to BaseParams.
 */
package com.syrovio.api.model;

public class StubParamsD extends BaseParams {

	public StubParamsD() {
		super();
	}

	@Override
	public void setAppToken(String token) {
		super.setAppToken(token);
	}
	
}
