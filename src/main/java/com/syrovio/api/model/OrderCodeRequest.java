/*
 * Builds request parameters holding one order code, stored as a String via put, plus the inherited
 * app token.
 */
package com.syrovio.api.model;

public class OrderCodeRequest extends BaseParams {

    private static final String orderCodeKey = "ordercode";

    @Override
    public void setAppToken(String appToken) {
        super.setAppToken(appToken);
    }

    public void setOrderCode(String orderCode) {
        put(orderCodeKey, orderCode);
    }

}
