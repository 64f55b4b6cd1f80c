/*
 * Request parameters pairing an artist id under "artistid" with a selected type under
 * "selectedtype", plus the app token.
 */
package com.syrovio.api.model;

public class ArtistSelectedTypeParams extends BaseParams {
	private static final String artistIdKey = "artistid";
	private static final String selectedTypeKey = "selectedtype";

	@Override
	public void setAppToken(String token) {
		super.setAppToken(token);
	}

	public void setArtistId(String value) {
		put(artistIdKey, value);
	}

	public void setSelectedType(String value) {
		put(selectedTypeKey, value);
	}
}
