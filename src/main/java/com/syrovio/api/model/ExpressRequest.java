/*
 * Builds parameters tying an order to a shipment: the order id, express company id and express
 * number are each stored via put under fixed keys, alongside the app token set through the base
 * class.
 */
package com.syrovio.api.model;

public class ExpressRequest extends BaseParams {

    private static final String orderIdKey = "orderid";

    private static final String expressCompIdKey = "expresscompid";

    private static final String expressNoKey = "expressno";

    @Override
    public void setAppToken(String appToken) {
        super.setAppToken(appToken);
    }


    public void setOrderId(String orderId) {
        put(orderIdKey, orderId);
    }


    public void setExpressCompId(String expressCompId) {
        put(expressCompIdKey, expressCompId);
    }


    public void setExpressNo(String expressNo) {
        put(expressNoKey, expressNo);
    }
}
