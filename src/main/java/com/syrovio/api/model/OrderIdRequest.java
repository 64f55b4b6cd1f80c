/*
 * Builds request parameters carrying a single order id via put, plus the inherited app token.
 */
package com.syrovio.api.model;

public class OrderIdRequest extends BaseParams {

    private static final String orderIdKey = "orderid";

    @Override
    public void setAppToken(String appToken) {
        super.setAppToken(appToken);
    }

    public void setOrderId(String orderId){
        put(orderIdKey, orderId);
    }
}
