/*
 * Holds the app token and the ID of the order to ship. setOrderId forwards it to put under the key
 * orderid.
 */
package com.syrovio.api.model;

public class OrderShipParams extends BaseParams {

    // 订单ID
    private static final String KEY_ORDER_ID = "orderid";

    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    /**
     * 订单ID
     */
    public void setOrderId(String params) {
        put(KEY_ORDER_ID, params);
    }

}
