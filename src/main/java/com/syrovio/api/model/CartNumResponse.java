/*
 * Reads the cart count from "cartno" as a string, or null when it is absent; code and message come
 * from BaseResponse.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class CartNumResponse extends BaseResponse {

    private static final String KEY_CART_NO = "cartno";

    public CartNumResponse(String dataString) throws JSONException {
        super(dataString);
    }

    @Override
    public String getCode() {
        return super.getCode();
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

    public String getCartNo() {
        return fetchString(KEY_CART_NO);
    }

}
