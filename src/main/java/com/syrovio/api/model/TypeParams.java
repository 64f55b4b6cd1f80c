/*
 * Request parameters holding the app token and a single value under "type".
 */
package com.syrovio.api.model;

public class TypeParams extends BaseParams{
	private static final String typeKey = "type";

	@Override
	public void setAppToken(String token) {
		super.setAppToken(token);
	}

	public void setType(String type) {
		put(typeKey, type);
	}
}
