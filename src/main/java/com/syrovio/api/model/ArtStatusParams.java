/*
 * Request parameters holding the app token, an artwork id under "artid" and a status string under
 * "status", each passed to the inherited put.
 */
package com.syrovio.api.model;

public class ArtStatusParams extends BaseParams {
	private static final String artIdKey = "artid";
	private static final String statusKey = "status";

	@Override
	public void setAppToken(String token) {
		super.setAppToken(token);
	}

	public void setArtId(String value) {
		put(artIdKey, value);
	}

	public void setStatus(String value) {
		put(statusKey, value);
	}
}
