/*
 * Reads a paged list of recommended artists. getArtists maps the artists array onto
 * ArtistRecommend objects via fastjson, and getEnd returns the end marker unparsed.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.ArtistRecommend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ArtistRecommendResponse3 extends BaseResponse {

    // 推荐艺术家列表
    private static final String KEY_ARTISTS = "artists";

    // 是否有更多标识
    private static final String KEY_END = "end";

    /**
     * Create new class instance.
     * 
     * @param json Json result
     */
    public ArtistRecommendResponse3(String json) throws JSONException {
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
     * 推荐艺术家列表
     */
    public List<ArtistRecommend> getArtists() {
        // An empty list is returned when the check below fails, so callers never receive null from
        // this method.
        List<ArtistRecommend> list = new ArrayList<ArtistRecommend>();

        // Presence is tested with fetchStringArray, while the text actually parsed comes from
        // fetchArray. Both read the same artists key.
        if (this.fetchStringArray(KEY_ARTISTS) != null) {
            list = JSONArray.parseArray(fetchArray(KEY_ARTISTS).toString(), ArtistRecommend.class);
        }

        return list;
    }

    /**
     * 是否有更多标识
     */
    public String getEnd() {
        return fetchString(KEY_END);
    }
}
