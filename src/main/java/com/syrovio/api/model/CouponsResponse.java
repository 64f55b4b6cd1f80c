/*
 * Reads coupon entities from an array nested one level down in the reply. It uses org.json for the
 * outer lookup and fastjson to parse the nested object and the array.
 */
package com.syrovio.api.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syrovio.entity.CouponEntityV1_1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CouponsResponse extends BaseResponse {
    private static final String KEY_COUPONS = "coupons";

    public CouponsResponse(String dataString) throws JSONException {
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
     * The nested object is fetched as a string and parsed again with fastjson. When no object
     * results, or when "coupons" is null or empty, the new empty list is returned instead.
     */
    public List<CouponEntityV1_1> getCoupons() {
        List<CouponEntityV1_1> data = new ArrayList<>();
        // the coupons are nested inside the "data" object
        JSONObject jsonobject = JSON.parseObject(this.fetchString("data"));

        String jsonString = jsonobject == null ? null : jsonobject.getString(KEY_COUPONS);
        if (!TextUtils.isEmpty(jsonString))
            data = JSONArray.parseArray(jsonString, CouponEntityV1_1.class);
        return data;
    }

}
