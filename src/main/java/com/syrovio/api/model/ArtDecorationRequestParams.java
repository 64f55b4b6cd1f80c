/*
 * Pairs an art id with a decorative id for a request, passing each string to the inherited put
 * under "artid" and "decorativeid".
 */
package com.syrovio.api.model;

public class ArtDecorationRequestParams extends BaseParams {

	private static final String ART_ID_KEY = "artid";
	private static final String DECORATIVE_ID_KEY = "decorativeid";

	public ArtDecorationRequestParams() {
		super();
	}

	@Override
	public void setAppToken(String token) {
		super.setAppToken(token);
	}
	
	public void setArtId(String val) {
		put(ART_ID_KEY, val);
	}
	
	public void setDecorativeId(String val) {
		put(DECORATIVE_ID_KEY, val);
	}
}
