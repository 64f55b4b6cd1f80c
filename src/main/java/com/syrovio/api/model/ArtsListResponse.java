/*
 * Reads a paged artworks reply: getArts maps the "arts" array onto ArtsEntityV1_1 objects and
 * isEnd turns the "end" field into a boolean.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.ArtsEntityV1_1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ArtsListResponse extends BaseResponse{
	
	private static final String artsKey = "arts";
	private static final String endKey = "end";
	
	public ArtsListResponse(String jsonString) throws JSONException {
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

	public boolean isEnd(){
		// True only for the exact string "0"; any other value, or null, gives false without
		// throwing.
		return "0".equals(fetchString(endKey));
	}
	
	public List<ArtsEntityV1_1> getArts() {
		List<ArtsEntityV1_1> arts = new ArrayList<ArtsEntityV1_1>();
		if (fetchStringArray(artsKey) != null) {
			String artsString = fetchArray(artsKey).toString();
			arts = JSONArray.parseArray(artsString, ArtsEntityV1_1.class);
		}
		return arts;
	}
    
    
}
