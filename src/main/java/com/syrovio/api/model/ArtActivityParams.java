/*
 * Request parameters holding the app token, an artwork id under "artid" and a flag under
 * "isactivity", each passed to the inherited put.
 */
package com.syrovio.api.model;

public class ArtActivityParams extends BaseParams {
	private final String artIdKey = "artid";
	private final String isActivityKey = "isactivity";

	@Override
	public void setAppToken(String token) {
		super.setAppToken(token);
	}

	public void setArtId(String value) {
		put(artIdKey, value);
	}

	public void setIsActivity(String value) {
		put(isActivityKey, value);
	}
}
