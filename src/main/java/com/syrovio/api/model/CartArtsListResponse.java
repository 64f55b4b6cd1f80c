/*
 * Splits a parsed cart response into two lists of ShopcartArtsEntityV1_1, one from the "arts"
 * array and one from the "artinvalid" array, each built the same way.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.ShopcartArtsEntityV1_1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CartArtsListResponse extends BaseResponse {

	private static final String ARTS_KEY = "arts";
	private static final String ART_INVALID_KEY = "artinvalid";

	public CartArtsListResponse(String json) throws JSONException {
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
	 * Presence is tested with fetchStringArray, and the entries then come from fetchArray's JSON
	 * text parsed by fastjson. When the test gives null, the result is the empty ArrayList.
	 */
	public List<ShopcartArtsEntityV1_1> getArts() {
		List<ShopcartArtsEntityV1_1> arts = new ArrayList<ShopcartArtsEntityV1_1>();
		if (fetchStringArray(ARTS_KEY) != null) {
			arts = JSONArray.parseArray(fetchArray(ARTS_KEY).toString(), ShopcartArtsEntityV1_1.class);
		}
		return arts;
	}
	
	public List<ShopcartArtsEntityV1_1> getInvalidArts() {
		List<ShopcartArtsEntityV1_1> artinvalid = new ArrayList<ShopcartArtsEntityV1_1>();
		if (fetchStringArray(ART_INVALID_KEY) != null) {
			artinvalid = JSONArray.parseArray(fetchArray(ART_INVALID_KEY).toString(), ShopcartArtsEntityV1_1.class);
		}
		return artinvalid;
	}
}
