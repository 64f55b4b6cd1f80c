/*
 * Carries an order id under "orderid", together with the token BaseParams adds for a logged-in
 * user.
 */
package com.syrovio.api.model;

public class OrderIdParams extends BaseParams {

    private static final String KEY_ORDER_ID = "orderid";


    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    public void setOrderId(String orderId) {
        put(KEY_ORDER_ID, orderId);
    }

}
