/*
 * Builds parameters pairing an order id with a type value, both stored as Strings via put, plus
 * the inherited app token.
 */
package com.syrovio.api.model;

public class OrderStatusRequest extends BaseParams {

    private static final String orderIdKey = "orderid";

    private static final String typeKey = "type";

    @Override
    public void setAppToken(String appToken) {
        super.setAppToken(appToken);
    }

    public void setOrderId(String orderId) {
        put(orderIdKey, orderId);
    }

    public void setType(String type) {
        put(typeKey, type);
    }
}
