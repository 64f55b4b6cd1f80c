/*
 * Reads a parsed cart response into two lists of ShopcartLeaseEntity, from the "arts" and
 * "artinvalid" arrays. It uses the same keys as CartArtsListResponse but binds to a different
 * entity type.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.ShopcartLeaseEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CartLeaseListResponse extends BaseResponse {

	private static final String ARTS_KEY = "arts";
	private static final String ART_INVALID_KEY = "artinvalid";

	public CartLeaseListResponse(String json) throws JSONException {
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
	 * Follows the same steps as getInvalidArts: fetchStringArray decides presence, fetchArray
	 * supplies the text that fastjson binds, and an absent key yields an empty ArrayList.
	 */
	public List<ShopcartLeaseEntity> getArts() {
		List<ShopcartLeaseEntity> arts = new ArrayList<ShopcartLeaseEntity>();
		if (fetchStringArray(ARTS_KEY) != null) {
			arts = JSONArray.parseArray(fetchArray(ARTS_KEY).toString(), ShopcartLeaseEntity.class);
		}
		return arts;
	}
	
	public List<ShopcartLeaseEntity> getInvalidArts() {
		List<ShopcartLeaseEntity> artinvalid = new ArrayList<ShopcartLeaseEntity>();
		if (fetchStringArray(ART_INVALID_KEY) != null) {
			artinvalid = JSONArray.parseArray(fetchArray(ART_INVALID_KEY).toString(), ShopcartLeaseEntity.class);
		}
		return artinvalid;
	}
}
