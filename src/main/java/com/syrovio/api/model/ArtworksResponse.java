/*
 * Reads a paged artwork list. getArts maps the arts array onto ArtworksEntityV1_1 with fastjson,
 * and getEnd returns the end marker as text.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.ArtworksEntityV1_1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ArtworksResponse extends BaseResponse {

    // 作品列表
    private static final String KEY_ARTS = "arts";

    // 是否有更多作品标识
    private static final String KEY_END = "end";

    /**
     * Create new class instance.
     * 
     * @param json Json result
     */
    public ArtworksResponse(String json) throws JSONException {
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
     * 作品列表
     */
    public List<ArtworksEntityV1_1> getArts() {
        // An empty list is returned when the check fails, so the result is never null from this
        // method.
        List<ArtworksEntityV1_1> list = new ArrayList<ArtworksEntityV1_1>();

        // fetchStringArray decides whether to parse, while the parsed text comes from fetchArray.
        // Both read arts.
        if (this.fetchStringArray(KEY_ARTS) != null) {
            list = JSONArray
                    .parseArray(fetchArray(KEY_ARTS).toString(), ArtworksEntityV1_1.class);
        }

        return list;
    }

    /**
     * 是否有更多作品标识
     */
    public String getEnd() {
        return fetchString(KEY_END);
    }
}
