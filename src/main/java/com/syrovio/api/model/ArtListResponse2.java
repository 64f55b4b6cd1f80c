/*
 * Reads a page of artworks from a parsed JSON response. getArts binds the "arts" array to
 * ArtHomePageEntityV1_1 objects, and getEnd returns the "end" field as text.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.ArtHomePageEntityV1_1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ArtListResponse2 extends BaseResponse {
	private static final String artsKey = "arts";
	private static final String endKey = "end";

	public ArtListResponse2(String response) throws JSONException {
		super(response);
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
	 * Both the presence test and the parse use fetchArray. When the test gives null, the empty
	 * list from the first line is returned, and each call builds a new list.
	 */
	public List<ArtHomePageEntityV1_1> getArts(){
		List<ArtHomePageEntityV1_1> arts = new ArrayList<ArtHomePageEntityV1_1>();
		if(fetchArray(artsKey)!=null){
			arts = JSONArray.parseArray(fetchArray(artsKey).toString(), ArtHomePageEntityV1_1.class);
		}
		return arts;
	}

	public String getEnd(){
		return fetchString(endKey);
	}
}
