/*
 * Reads a recommended-artists reply whose JSON text goes to BaseResponse. getArtists converts the
 * artists array into ArtistRecommend objects with fastjson, and getCityEmpty returns the cityempty
 * value as a string.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.ArtistRecommend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ArtistRecommendResponse2 extends BaseResponse {
    private static final String artists = "artists";
    private static final String cityEmpty = "cityempty";
    
    public ArtistRecommendResponse2(String resp) throws JSONException {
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

    @SuppressWarnings("unchecked")
    public List<ArtistRecommend> getArtists(){
        // This empty list is returned as is when fetchArray reports null for artists.
        List<ArtistRecommend> artistRecommends = new ArrayList<>();
        if (fetchArray(artists) != null) {
            artistRecommends = JSONArray.parseArray(fetchArray(artists).toString(),ArtistRecommend.class);
        }
        return artistRecommends;
    }

    public String getCityEmpty() {
        return fetchString(cityEmpty);
    }
}
