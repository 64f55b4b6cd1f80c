/*
 * Carries one artist id, stored through the inherited put under "artistid"; setAppToken only
 * forwards to BaseParams.
 */
package com.syrovio.api.model;

public class ArtistIdRequestParams extends BaseParams {

	private static final String ARTIST_ID_KEY = "artistid";

	public ArtistIdRequestParams() {
		super();
	}

	@Override
	public void setAppToken(String token) {
		super.setAppToken(token);
	}
	
	public void setArtistId(String val) {
		put(ARTIST_ID_KEY, val);
	}
}
