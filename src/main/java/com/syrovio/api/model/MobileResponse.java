/*
 * Wraps a JSON reply and exposes the mobile value read through fetchString, alongside the code and
 * message that BaseResponse parses from the same string.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class MobileResponse extends BaseResponse {

    private static final String mobileKey = "mobile";

    public MobileResponse(String json) throws JSONException {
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

    public String getMobile() {
        return fetchString(mobileKey);
    }

}
