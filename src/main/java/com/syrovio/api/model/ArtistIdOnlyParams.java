/*
 * Request parameters holding the app token and one artist id under "artistid".
 */
package com.syrovio.api.model;

public class ArtistIdOnlyParams extends BaseParams {
	private static final String artistIdKey = "artistid";

	@Override
	public void setAppToken(String token) {
		super.setAppToken(token);
	}

	public void setArtistId(String value) {
		put(artistIdKey, value);
	}
}
