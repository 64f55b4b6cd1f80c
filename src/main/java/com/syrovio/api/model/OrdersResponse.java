/*
 * Parses an order list reply, turning the orders array into OrdersEntityV1_1 objects with
 * fastjson.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.OrdersEntityV1_1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class OrdersResponse extends BaseResponse {

    private static final String ordersKey = "orders";

    public OrdersResponse(String jsonString) throws JSONException {
        super(jsonString);
    }

    @Override
    public String getCode() {
        return super.getCode();
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

    public List<OrdersEntityV1_1> getOrders() {
        List<OrdersEntityV1_1> orders = new ArrayList<OrdersEntityV1_1>();
        // Parsing runs only when fetchStringArray gives a non-null result for the orders key. The
        // list itself is then built from fetchArray of that key; otherwise an empty ArrayList is
        // returned.
        if (fetchStringArray(ordersKey) != null) {
            orders = JSONArray.parseArray(fetchArray(ordersKey).toString(), OrdersEntityV1_1.class);
        }

        return orders;
    }
}
