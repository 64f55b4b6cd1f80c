/*
 * Reads a home-page artist listing. getArtists parses the artists array into
 * ArtistsHomePageEntityV1_1 objects with fastjson, and getEnd exposes the end marker as a string.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.ArtistsHomePageEntityV1_1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ArtistsHomeResponse extends BaseResponse {

    // 画家列表
    private static final String KEY_ARTISTS = "artists";

    // 是否还有更多标识
    private static final String KEY_END = "end";

    /**
     * Create new class instance.
     * 
     * @param json Json result
     */
    public ArtistsHomeResponse(String json) throws JSONException {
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
     * 画家列表
     */
    public List<ArtistsHomePageEntityV1_1> getArtists() {
        // Begins empty so that a reply without artists yields an empty list rather than null.
        List<ArtistsHomePageEntityV1_1> list = new ArrayList<ArtistsHomePageEntityV1_1>();

        // The gate uses fetchStringArray, but the parsed content comes from fetchArray serialized
        // with toString. Both calls use the artists key.
        if (this.fetchStringArray(KEY_ARTISTS) != null) {
            list = JSONArray.parseArray(fetchArray(KEY_ARTISTS).toString(),
                    ArtistsHomePageEntityV1_1.class);
        }

        return list;
    }

    /**
     * 是否还有更多标识
     */
    public String getEnd() {
        return fetchString(KEY_END);
    }
}
