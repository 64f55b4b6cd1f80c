/*
 * Reads an artist search reply. getCount returns the count key as a string, and getData parses the
 * data array into ArtistSeach objects with fastjson, falling back to an empty list.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.ArtistSeach;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ArtistSearchResponse extends BaseResponse{
    private static final String count = "count";
    private static final String data = "data";

    public ArtistSearchResponse(String resp) throws JSONException {
        super(resp);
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
     * count comes from its own key, not from the size of the list getData builds, so the two
     * values are read independently.
     */
    public String getCount() {
        return fetchString(count);
    }


    /**
     * 获取艺术家搜索结果list
     *
     * @return the data
     */
    @SuppressWarnings("unchecked")
    public List<ArtistSeach> getData(){
        List<ArtistSeach> artists = new ArrayList<>();
        if (fetchArray(data) != null) {
            artists = JSONArray.parseArray(fetchArray(data).toString(),ArtistSeach.class);
        }
        return artists;
    }

}
