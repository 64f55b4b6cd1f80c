/*
 * Has the same shape as CartNoResponse: the cart number is fetched unconverted under "cartno", and
 * getCode and getMessage only call their BaseResponse versions.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class CartNoResponseB extends BaseResponse {
	
	private static final String CART_NO_KEY = "cartno";

	public CartNoResponseB(String json) throws JSONException {
		super(json);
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
		return fetchString(CART_NO_KEY);
	}
}
