/*
 * Request parameters for an artist search: artist type, page, school, province and city, each a
 * string placed under its lowercase key through the inherited put, so any filter left unset is
 * simply not added by this class.
 */
package com.syrovio.api.model;

public class ArtistSearchParams extends BaseParams {
	private static final String artistTypeKey = "artisttype";
	private static final String pageKey = "page";
	private static final String schoolKey = "school";
	private static final String provinceKey = "province";
	private static final String cityKey = "city";

	@Override
	public void setAppToken(String token) {
		super.setAppToken(token);
	}

	public void setArtistType(String value) {
		put(artistTypeKey, value);
	}

	public void setPage(String value) {
		put(pageKey, value);
	}

	public void setSchool(String value) {
		put(schoolKey, value);
	}

	public void setProvince(String value) {
		put(provinceKey, value);
	}

	public void setCity(String value) {
		put(cityKey, value);
	}
}
