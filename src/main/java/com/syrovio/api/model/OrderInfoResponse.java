/*
 * Reads an order number, total prices, product name and product info from a parsed JSON response.
 * Each is returned as a String via fetchString with no conversion.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class OrderInfoResponse extends BaseResponse {

    private static final String orderNoKey = "orderno";
    private static final String totalPricesKey = "totalprices";
    private static final String productNameKey = "productname";
    private static final String productInfoKey = "productinfo";

    public OrderInfoResponse(String response) throws JSONException {
        super(response);
    }

    @Override
    public String getCode() {
        return super.getCode();
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

    public String getOrderNo() {
        return fetchString(orderNoKey);
    }

    /**
     * Prices stay text, so a caller parses them before any arithmetic. The key here is
     * "totalprices", which differs from "totalprice" in LeaseOrdersResponse.
     */
    public String getTotalPrices() {
        return fetchString(totalPricesKey);
    }

    public String getProductName() {
        return fetchString(productNameKey);
    }

    public String getProductInfo() {
        return fetchString(productInfoKey);
    }
}
