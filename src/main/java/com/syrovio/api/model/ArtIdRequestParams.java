/*
 * Carries a single art id, stored through the inherited put under "artid"; the token setter only
 * forwards to BaseParams.
 */
package com.syrovio.api.model;

public class ArtIdRequestParams extends BaseParams {

	private static final String ART_ID_KEY = "artid";

	public ArtIdRequestParams() {
		super();
	}

	@Override
	public void setAppToken(String token) {
		super.setAppToken(token);
	}
	
	public void setArtId(String val) {
		put(ART_ID_KEY, val);
	}
}
