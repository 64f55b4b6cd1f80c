/*
 * Reads a paged lease listing. getArts turns the arts array into LeaseSift entities via fastjson,
 * and getEnd returns the end marker as a raw string.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.LeaseSift;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class LeaseSiftResponse extends BaseResponse {

    // 作品列表
    private static final String KEY_ARTS = "arts";

    // 是否有更多作品
    private static final String KEY_END = "end";

    /**
     * Create new class instance.
     * 
     * @param json Json result
     */
    public LeaseSiftResponse(String json) throws JSONException {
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
    public List<LeaseSift> getArts() {
        // Starting empty means an absent arts array gives an empty list instead of null.
        List<LeaseSift> list = new ArrayList<LeaseSift>();

        if (this.fetchArray(KEY_ARTS) != null) {
            // The array is serialized with toString and re-parsed by fastjson into LeaseSift
            // objects, and fetchArray runs twice.
            list = JSONArray.parseArray(fetchArray(KEY_ARTS).toString(), LeaseSift.class);
        }

        return list;
    }

    /**
     * 是否有更多作品
     */
    public String getEnd() {
        return fetchString(KEY_END);
    }
}
