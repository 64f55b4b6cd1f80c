/*
 * Records one exhibition entry for an artist. The artist id, time, name and type are each passed
 * as strings to the inherited put under their own key, with no check on format.
 */
package com.syrovio.api.model;

public class ArtistExhibitionRequestParams extends BaseParams {

	private static final String ARTIST_ID_KEY = "artistid";
	private static final String EXHIB_TIME_KEY = "exhibtime";
	private static final String EXHIB_NAME_KEY = "exhibname";
	private static final String EXHIB_TYPE_KEY = "exhibtype";

	public ArtistExhibitionRequestParams() {
		super();
	}

	@Override
	public void setAppToken(String token) {
		super.setAppToken(token);
	}
	
	public void setArtistId(String val) {
		put(ARTIST_ID_KEY, val);
	}
	
	public void setExhibTime(String val) {
		put(EXHIB_TIME_KEY, val);
	}
	
	public void setExhibName(String val) {
		put(EXHIB_NAME_KEY, val);
	}
	
	public void setExhibType(String val) {
		put(EXHIB_TYPE_KEY, val);
	}
}
