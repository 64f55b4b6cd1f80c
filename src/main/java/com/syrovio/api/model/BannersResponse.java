/*
 * Wraps a JSON reply and turns its banners array into a list of NewsBannerEntityV1_1 objects.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.NewsBannerEntityV1_1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class BannersResponse extends BaseResponse {

    private static final String bannersKey = "banners";

    public BannersResponse(String json) throws JSONException {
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
     * Serializes the banners array back to text with toString and lets fastjson bind each element
     * to NewsBannerEntityV1_1. When fetchArray yields null, the empty list created first is
     * returned, so callers can iterate without a null check.
     */
    public List<NewsBannerEntityV1_1> getBanners() {
        List<NewsBannerEntityV1_1> largeLst = new ArrayList<NewsBannerEntityV1_1>();
        if (fetchArray(bannersKey) != null) {
            largeLst = JSONArray.parseArray(fetchArray(bannersKey).toString(),
                    NewsBannerEntityV1_1.class);
        }
        return largeLst;
    }
}
