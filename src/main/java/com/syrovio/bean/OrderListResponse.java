/*
 * Wraps a list of OrdersEntityV1_2 orders beside BaseResponse fields.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import com.syrovio.entity.OrdersEntityV1_2;

import java.util.ArrayList;
import java.util.List;

public class OrderListResponse extends BaseResponse {
    private List<OrdersEntityV1_2> orders;

    public List<OrdersEntityV1_2> getOrders() {
        // A null list yields a new empty ArrayList that is never stored. Loops stay safe, but
        // items added to it are lost.
        return orders == null ? new ArrayList<OrdersEntityV1_2>() : orders;
    }

    public void setOrders(List<OrdersEntityV1_2> orders) {
        this.orders = orders;
    }

}
