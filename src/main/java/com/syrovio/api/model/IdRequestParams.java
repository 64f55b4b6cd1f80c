/*
 * Holds a lone "id" parameter, set through the inherited put; the token setter only forwards to
 * BaseParams.
 */
package com.syrovio.api.model;

public class IdRequestParams extends BaseParams {

	private static final String ID_KEY = "id";

	public IdRequestParams() {
		super();
	}

	@Override
	public void setAppToken(String token) {
		super.setAppToken(token);
	}
	
	public void setId(String val) {
		put(ID_KEY, val);
	}
}
