/*
 * Reads the artist home-page list reply: getArtists maps the "artists" array onto
 * ArtistsHomePageEntityV1_1 objects and getEnd returns the "end" field as a string.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.ArtistsHomePageEntityV1_1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 艺术家首页列表数据返回
 *
 */
public class ArtistsHomePageResponse extends BaseResponse {
	private static final String artistsKey = "artists";
	private static final String endKey = "end";

	public ArtistsHomePageResponse(String jsonString) throws JSONException {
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

	public List<ArtistsHomePageEntityV1_1> getArtists() {
		List<ArtistsHomePageEntityV1_1> artists = new ArrayList<ArtistsHomePageEntityV1_1>();
		// The empty list is returned when fetchStringArray finds no "artists" array; otherwise the
		// array from fetchArray is re-serialised and fastjson parses it, matching JSON fields to
		// entity properties.
		if (fetchStringArray(artistsKey) != null) {
			String artstring = fetchArray(artistsKey).toString();
			artists = JSONArray.parseArray(artstring,
					ArtistsHomePageEntityV1_1.class);
		}
		return artists;
	}

	public String getEnd() {
		return fetchString(endKey);
	}
}
