/*
 * Reads the cart number from a parsed response as the raw string under "cartno"; code and message
 * only forward to BaseResponse.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class CartNoDetailResponse extends BaseResponse {

	private static final String CART_NO_KEY = "cartno";

	public CartNoDetailResponse(String json) throws JSONException {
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
