/*
 * Reads an orders array, a count and price totals from a parsed JSON response. getArtOrders binds
 * the "artorders" array to LeaseOrdersEntity objects with fastjson, or returns an empty list when
 * fetchArray gives null. getArtNo reads an int, while the price getters return Strings.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.LeaseOrdersEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class LeaseOrdersResponse extends BaseResponse {

    private static final String artOrdersKey = "artorders";
    private static final String artNoKey = "artno";
    private static final String totalPriceKey = "totalprice";
    private static final String totalDepositKey = "totaldeposit";
    private static final String unitPriceKey = "unitprice";

    public LeaseOrdersResponse(String response) throws JSONException {
        super(response);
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
     * Worked example: two entries in "artorders" give a list of two entities. Each call parses
     * again and returns a new list.
     */
    public List<LeaseOrdersEntity> getArtOrders() {
        List<LeaseOrdersEntity> result = new ArrayList<LeaseOrdersEntity>();
        if (fetchArray(artOrdersKey) != null) {
            result = JSONArray.parseArray(fetchArray(artOrdersKey).toString(), LeaseOrdersEntity.class);
        }
        return result;
    }

    /**
     * Uses fetchInt, unlike the String price fields, so this count and the totals differ in type.
     */
    public int getArtNo() {
        return fetchInt(artNoKey);
    }

    public String getTotalPrice() {
        return fetchString(totalPriceKey);
    }

    public String getTotalDeposit() {
        return fetchString(totalDepositKey);
    }

    public String getUnitPrice() {
        return fetchString(unitPriceKey);
    }
}
