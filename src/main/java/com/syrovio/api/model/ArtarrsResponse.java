/*
 * Reads a reply whose artarrs array getArtarrs converts into ArtarrsEntityV1_2 objects through
 * fastjson. The list is empty when the array is missing.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.ArtarrsEntityV1_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ArtarrsResponse extends BaseResponse {

    // 作品列表
    private static final String KEY_ARTARRS = "artarrs";

    /**
     * Create new class instance.
     * 
     * @param json Json result
     */
    public ArtarrsResponse(String json) throws JSONException {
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
    public List<ArtarrsEntityV1_2> getArtarrs() {
        // The empty list is the result whenever fetchArray finds no artarrs value.
        List<ArtarrsEntityV1_2> list = new ArrayList<ArtarrsEntityV1_2>();

        if (this.fetchArray(KEY_ARTARRS) != null) {
            // The array is serialized with toString and parsed again, with each element mapped
            // onto ArtarrsEntityV1_2.
            list = JSONArray
                    .parseArray(fetchArray(KEY_ARTARRS).toString(), ArtarrsEntityV1_2.class);
        }

        return list;
    }
}
