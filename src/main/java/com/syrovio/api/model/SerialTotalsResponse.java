/*
 * Reads a reply carrying a serial number and a total price, both returned as strings through the
 * inherited fetchString.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class SerialTotalsResponse extends BaseResponse {

    // 序列号
    private static final String KEY_SERIAL_NUMBER = "serialnumber";

    // 总价
    private static final String KEY_TOTAL_PRICES = "totalprices";

    /**
     * Create new class instance.
     * 
     * @param json Json result
     */
    public SerialTotalsResponse(String json) throws JSONException {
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

    /**
     * 序列号
     */
    public String getSerialNumber() {
        return fetchString(KEY_SERIAL_NUMBER);
    }

    /**
     * 总价
     */
    public String getTotalPrices() {
        // The total is text, so callers must parse it before doing arithmetic.
        return fetchString(KEY_TOTAL_PRICES);
    }
}
