/*
 * Reads an artist's works reply: getArtistName and getEnd return raw string fields, and getArts
 * turns the "arts" array into ArtsEntityV1_1 objects, falling back to an empty list.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.ArtsEntityV1_1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ArtistArtsResponse extends BaseResponse {
	private static final String artistNameKey = "artistname";
	private static final String artsKey = "arts";
	private static final String endKey = "end";

	public ArtistArtsResponse(String jsonString) throws JSONException {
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

	public String getArtistName() {
		return fetchString(artistNameKey);
	}

	public List<ArtsEntityV1_1> getArts() {
		List<ArtsEntityV1_1> arts = new ArrayList<ArtsEntityV1_1>();
		// Presence is tested with fetchStringArray but the content comes from fetchArray; when the
		// test passes, the array is re-serialised and fastjson maps each element onto
		// ArtsEntityV1_1 by property name.
		if (fetchStringArray(artsKey) != null) {
			String artsString = fetchArray(artsKey).toString();
			arts = JSONArray.parseArray(artsString, ArtsEntityV1_1.class);
		}
		return arts;
	}

	public String getEnd() {
		return fetchString(endKey);
	}
}
