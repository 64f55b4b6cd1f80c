/*
 * Request parameters holding the app token and one artwork id under "artid".
 */
package com.syrovio.api.model;

public class ArtIdParams extends BaseParams{
 
	private static final String artIdKey = "artid";
 
	@Override
	public void setAppToken(String token) {
		super.setAppToken(token);
	}

	public void setArtId(String value) {
		put(artIdKey, value);
	}
}
