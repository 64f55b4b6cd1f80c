/*
 * Wraps a server JSON reply about art orders and exposes its fields. The constructor parses the
 * text once, and each getter reads one key through the lookup helpers inherited from BaseResponse.
 * The order array is turned back into text and bound to entity objects with fastjson.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.ActArtOrdersEntityV1_1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ActArtOrdersResponse extends BaseResponse {

    private static final String KEY_ART_ORDERS = "artorders";
    private static final String KEY_ART_NO = "artno";
    private static final String KEY_ART_PRICES = "artprices";


    public ActArtOrdersResponse(String dataString) throws JSONException {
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
     * Returns a new empty list when "artorders" is missing or is not an array. Otherwise the
     * array's text goes to fastjson, so a new list is built on every call.
     */
    public List<ActArtOrdersEntityV1_1> getArtOrders() {
        List<ActArtOrdersEntityV1_1> data = new ArrayList<>();
        if (this.fetchArray(KEY_ART_ORDERS) != null) {
            data = JSONArray.parseArray(this.fetchArray(KEY_ART_ORDERS).toString(), ActArtOrdersEntityV1_1.class);
        }

        return data;
    }

    /**
     * Yields Integer.MIN_VALUE when "artno" is missing or cannot be read as an int.
     */
    public int getArtNo() {
        return this.fetchInt(KEY_ART_NO);
    }

    public String getArtPrices() {
        return this.fetchString(KEY_ART_PRICES);
    }


}
