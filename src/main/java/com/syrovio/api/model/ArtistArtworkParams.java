/*
 * Request parameters for one artist's works, filtered by a selected type and paged by page and
 * row, plus an art size; every value is a string stored under its lowercase key through the
 * inherited put.
 */
package com.syrovio.api.model;

public class ArtistArtworkParams extends BaseParams {
	private static final String artistIdKey = "artistid";
	private static final String selectedTypeKey = "selectedtype";
	private static final String pageKey = "page";
	private static final String rowKey = "row";
	private static final String artSizeKey = "artsize";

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

	public void setPage(String value) {
		put(pageKey, value);
	}

	public void setRow(String value) {
		put(rowKey, value);
	}

	public void setArtSize(String value) {
		put(artSizeKey, value);
	}
}
