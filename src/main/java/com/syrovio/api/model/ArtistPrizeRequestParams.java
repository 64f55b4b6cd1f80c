/*
 * Records a prize entry for an artist. The artist id, time, event name and win information each go
 * to the inherited put under their own key as unchecked strings, and the token setter only
 * forwards to BaseParams.
 */
package com.syrovio.api.model;

public class ArtistPrizeRequestParams extends BaseParams {

	private static final String ARTIST_ID_KEY = "artistid";
	private static final String PRIZE_TIME_KEY = "prizetime";
	private static final String EVENT_NAME_KEY = "eventname";
	private static final String WIN_INFORMATION_KEY = "wininformation";

	public ArtistPrizeRequestParams() {
		super();
	}

	@Override
	public void setAppToken(String token) {
		super.setAppToken(token);
	}
	
	public void setArtistId(String val) {
		put(ARTIST_ID_KEY, val);
	}
	
	public void setPrizeTime(String val) {
		put(PRIZE_TIME_KEY, val);
	}
	
	public void setEventName(String val) {
		put(EVENT_NAME_KEY, val);
	}
	
	public void setWinInformation(String val) {
		put(WIN_INFORMATION_KEY, val);
	}
}
