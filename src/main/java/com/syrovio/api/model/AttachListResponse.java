/*
 * Reads a list of attachments from the "data" array of a parsed JSON response. fastjson binds each
 * element to an AttachEntity.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.AttachEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class AttachListResponse extends BaseResponse{

	private static final String dataKey = "data";
	private static final String errKey = "err";
	
	public AttachListResponse(String response) throws JSONException {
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
	 * Tests the key with fetchStringArray, then parses the text of fetchArray. With no array, the
	 * raw ArrayList created first is returned empty.
	 */
	public List<AttachEntity> getData(){
		List<AttachEntity> result = new ArrayList();
		if(fetchStringArray(dataKey)!=null){
			result = JSONArray.parseArray(fetchArray(dataKey).toString(),
					AttachEntity.class);
		}
		return result;
	}
}
