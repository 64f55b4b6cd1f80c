/*
 * Parses a paged art list reply: a total count and an end marker as strings, plus an array of art
 * entities bound with fastjson. Each getter reads its key again on every call.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.ArtsEntityV1_1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ArtListResponse extends BaseResponse {

    private static final String KEY_ARTWORK_NUMS = "artwork_nums";
    private static final String KEY_END = "end";
    private static final String KEY_ARTS = "arts";

    public ArtListResponse(String dataString) throws JSONException {
        super(dataString);
    }

    @Override
    public String getCode() {
        return super.getCode();
    }
    @Override
    public String getMessage() {
        return super.getMessage();
    }

    public String getArtworkNums() {
        return fetchString(KEY_ARTWORK_NUMS);
    }

    /**
     * Returns the end marker as a raw string; this class does not interpret it.
     */
    public String getEnd() {
        return fetchString(KEY_END);
    }


    /**
     * Returns the empty list when "arts" is missing or is not an array. Otherwise fastjson builds
     * one ArtsEntityV1_1 per element into a new list.
     */
    public List<ArtsEntityV1_1> getArts(){
        List<ArtsEntityV1_1> data=new ArrayList<>();
        if (this.fetchStringArray(KEY_ARTS) != null) {
            data=  JSONArray.parseArray(this.fetchArray(KEY_ARTS).toString(), ArtsEntityV1_1.class);
        }

        return data;
    }
}
