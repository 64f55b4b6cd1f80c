/*
 * Reads an order summary reply, fetching the order number, total price and product description
 * fields by fixed key via fetchString.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class OrderSummaryResponse extends BaseResponse {

    private static final String orderNoKey = "orderno";

    private static final String totalPricesKey = "totalprices";

    private static final String productNameKey = "productname";

    private static final String productInfoKey = "productinfo";

    public OrderSummaryResponse(String jsonString) throws JSONException {
        super(jsonString);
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
     * The total is returned as text; no summing of item prices happens here, so it is exactly what
     * the reply contains.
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
