/*
 * Parses an artist search reply whose results sit in the data array, converting them with fastjson
 * into ArtistSeach objects.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.ArtistSeach;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ArtistSearchResponse2 extends BaseResponse {

    private static final String dataKey = "data";


    public ArtistSearchResponse2(String jsonString) throws JSONException {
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

    /**
     * A null data array yields an empty list; otherwise the array's text is parsed afresh on each
     * call, so callers get a new list every time.
     */
    public List<ArtistSeach> getArtists() {
        List<ArtistSeach> artists = new ArrayList<ArtistSeach>();
        if (fetchArray(dataKey) != null) {
            artists = JSONArray.parseArray(fetchArray(dataKey).toString(), ArtistSeach.class);
        }
        return artists;
    }

}
