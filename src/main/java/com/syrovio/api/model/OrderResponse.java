/*
 * Wraps a JSON reply describing an order: the order number, two price totals, the product name and
 * the product info, each read as a String through fetchString.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class OrderResponse extends BaseResponse {

    private static final String orderNoKey = "orderno";
    private static final String totalPricesKey = "totalprices";
    private static final String actTotalPricesKey = "acttotalprices";
    private static final String productNameKey = "productname";
    private static final String productInfoKey = "productinfo";

    public OrderResponse(String json) throws JSONException {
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

    public String getOrderNo() {
        return fetchString(orderNoKey);
    }

    /**
     * Prices are returned as Strings, so any sum or comparison needs the caller to parse them
     * first and to handle text that is not a number.
     */
    public String getTotalPrices() {
        return fetchString(totalPricesKey);
    }

    /**
     * Reads acttotalprices, a separate key from totalprices, so the two totals can differ and
     * neither is computed from the other here.
     */
    public String getActTotalPrices() {
        return fetchString(actTotalPricesKey);
    }

    public String getProductName() {
        return fetchString(productNameKey);
    }

    public String getProductInfo() {
        return fetchString(productInfoKey);
    }

}
