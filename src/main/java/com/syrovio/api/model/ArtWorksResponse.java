/*
 * Reads a list of artworks from a parsed response as ArtWorks objects, plus the "end" value as raw
 * text.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.ArtWorks;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ArtWorksResponse extends BaseResponse {
	
	private static final String ARTWORKS_KEY = "artworks";
	private static final String END_KEY = "end";

	public ArtWorksResponse(String json) throws JSONException {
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
	 * When fetchArray returns null, the caller gets an empty list instead of null. Otherwise the
	 * array is turned back into JSON text and bound by fastjson.
	 */
	public List<ArtWorks> getArtWorks() {
		List<ArtWorks> artworkList = new ArrayList<ArtWorks>();
		if (fetchArray(ARTWORKS_KEY) != null) {
			artworkList = JSONArray.parseArray(fetchArray(ARTWORKS_KEY).toString(), ArtWorks.class);
		}
		return artworkList;
	}
	
	/**
	 * Returned as fetched, with no conversion to a boolean.
	 */
	public String getEndFlag() {
		return fetchString(END_KEY);
	}
}
