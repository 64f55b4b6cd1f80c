/*
 * Request parameters for a paged list of artists' works: artist type, page, row, head size and art
 * size, all kept as strings under lowercase keys through the inherited put.
 */
package com.syrovio.api.model;

public class ArtistArtsParams extends BaseParams {
	private static final String artistTypeKey = "artisttype";
	private static final String pageKey = "page";
	private static final String rowKey = "row";
	private static final String headSizeKey = "headsize";
	private static final String artSizeKey = "artsize";

	@Override
	public void setAppToken(String token) {
		super.setAppToken(token);
	}

	public void setArtistType(String value) {
		put(artistTypeKey, value);
	}

	/**
	 * Numbers arrive already formatted as strings, for example "2", and are passed on as given.
	 */
	public void setPage(String value) {
		put(pageKey, value);
	}

	public void setRow(String value) {
		put(rowKey, value);
	}

	public void setHeadSize(String value) {
		put(headSizeKey, value);
	}

	public void setArtSize(String value) {
		put(artSizeKey, value);
	}
}
