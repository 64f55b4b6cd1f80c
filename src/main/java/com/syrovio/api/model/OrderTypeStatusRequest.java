/*
 * Builds parameters combining an order type with a type value, both stored as Strings via put,
 * plus the inherited app token.
 */
package com.syrovio.api.model;

public class OrderTypeStatusRequest extends BaseParams {

    private static final String orderTypeKey = "ordertype";

    private static final String typeKey = "type";

    @Override
    public void setAppToken(String appToken) {
        super.setAppToken(appToken);
    }

    public void setOrderType(String orderType){
        put(orderTypeKey, orderType);
    }

    public void setType(String type) {
        put(typeKey, type);
    }

}
