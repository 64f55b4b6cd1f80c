/*
 * Reads a JSON reply listing selected artworks: the base class parses the text, getArts maps the
 * "arts" array onto ArtChoiceness objects and getEnd returns the "end" field as a string.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.ArtChoiceness;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ArtChoicenessResponse extends BaseResponse{
	private static final String artsKey = "arts";
	private static final String endKey = "end";
	
	public ArtChoicenessResponse(String jsonString) throws JSONException {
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
	public List<ArtChoiceness> getArts() {
		List<ArtChoiceness> arts = new ArrayList<ArtChoiceness>();
		// Without an "arts" array the empty list is returned; otherwise the array is re-serialised
		// and fastjson maps each element onto ArtChoiceness.
		if (fetchArray(artsKey) != null) {
			String artsString = fetchArray(artsKey).toString();
			arts = JSONArray.parseArray(artsString, ArtChoiceness.class);
		}
		return arts;
	} 

	public String getEnd() {
		return fetchString(endKey);
	}
}
