/*
 * Parses a banner reply whose "images" array is bound to FindBannerEntityV1_1 items with fastjson.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.FindBannerEntityV1_1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class BannerListResponse extends BaseResponse {

    private static final String KEY_IMAGES = "images";

    public BannerListResponse(String dataString) throws JSONException {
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
     * The test uses fetchArray directly, so any JSON array passes, including one whose elements
     * are objects. A missing or non-array "images" value gives the empty list.
     */
    public List<FindBannerEntityV1_1> getImages() {
        List<FindBannerEntityV1_1> data = new ArrayList<>();
        if (this.fetchArray(KEY_IMAGES) != null) {
            data = JSONArray.parseArray(this.fetchArray(KEY_IMAGES).toString(), FindBannerEntityV1_1.class);
        }

        return data;
    }
}
