/*
 * Carries one id, passed as given to the inherited put under the "id" key.
 */
package com.syrovio.api.model;

public class IdEntryRequestParams extends BaseParams {

	private static final String ID_KEY = "id";

	public IdEntryRequestParams() {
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
