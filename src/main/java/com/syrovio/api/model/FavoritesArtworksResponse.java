/*
 * Parses favorite artworks from the "collections" array into FavoritesArtworkEntityV1_1 items with
 * fastjson.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.FavoritesArtworkEntityV1_1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class FavoritesArtworksResponse extends BaseResponse {
    private static final String KEY_COLLECTIONS = "collections";


    public FavoritesArtworksResponse(String dataString) throws JSONException {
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



    /**
     * Returns the empty list when "collections" is missing or is not an array. Otherwise the array
     * is read again and bound by fastjson, which makes a new list on each call.
     */
    public List<FavoritesArtworkEntityV1_1> getCollections(){
        List<FavoritesArtworkEntityV1_1> data=new ArrayList<>();
        if (this.fetchStringArray(KEY_COLLECTIONS) != null) {
            data=  JSONArray.parseArray(this.fetchArray(KEY_COLLECTIONS).toString(), FavoritesArtworkEntityV1_1.class);
        }
        return data;
    }

}
