/*
 * Reads two id lists from a parsed response, artist ids under "artisthot" and artwork ids under
 * "artworkhot", as plain string arrays.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class HotArtsResponse extends BaseResponse {
	
	private static final String ARTIST_HOT_KEY = "artisthot";
	private static final String ARTWORK_HOT_KEY = "artworkhot";

	public HotArtsResponse(String json) throws JSONException {
		super(json);
	}
	
	@Override
	public String getCode() {
		return super.getCode();
	}

	@Override
	public String getMessage() {
		return super.getMessage();
	}

	/**
	 * Returns fetchStringArray's result directly, without the empty-list fallback that the list
	 * responses use.
	 */
	public String[] getArtistHotIds() {
		return fetchStringArray(ARTIST_HOT_KEY);
	}
	
	public String[] getArtworkHotIds() {
		return fetchStringArray(ARTWORK_HOT_KEY);
	}
}
