/*
 * Reads a reply holding an "artists" array and maps it onto ArtistsEntityV1_2 objects; the
 * constructor lets the base class parse the text, throwing JSONException on bad input.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.ArtistsEntityV1_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ArtistsResponse extends BaseResponse{
	private static final String artistsKey = "artists";
	public ArtistsResponse(String jsonString) throws JSONException {
		super(jsonString);
	}
	
	@Override
	public String getCode() {
		return super.getCode();
	}

	@Override
	public String getMessage() {
		return super.getMessage();
	}
	
	public List<ArtistsEntityV1_2> getArtists(){
		List<ArtistsEntityV1_2> artists = new ArrayList<ArtistsEntityV1_2>();
		// A missing array yields the empty list created above rather than null.
		if (fetchArray(artistsKey) != null) {
			String artistsString = fetchArray(artistsKey).toString();
			artists = JSONArray.parseArray(artistsString, ArtistsEntityV1_2.class);
		}
		return artists;
	}

}
