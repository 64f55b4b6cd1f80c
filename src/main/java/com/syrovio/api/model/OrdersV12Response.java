/*
 * Parses an order list reply in the same way as OrdersResponse but into OrdersEntityV1_2 objects,
 * converting the orders array with fastjson.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.OrdersEntityV1_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class OrdersV12Response extends BaseResponse {

    private static final String ordersKey = "orders";

    public OrdersV12Response(String jsonString) throws JSONException {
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

    public List<OrdersEntityV1_2> getOrders() {
        List<OrdersEntityV1_2> orders = new ArrayList<OrdersEntityV1_2>();
        // The guard uses fetchStringArray while the conversion reads fetchArray; when the guard
        // sees null, the caller gets a new empty list.
        if (fetchStringArray(ordersKey) != null) {
            orders = JSONArray.parseArray(fetchArray(ordersKey).toString(), OrdersEntityV1_2.class);
        }

        return orders;
    }
}
