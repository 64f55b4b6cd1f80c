/*
 * Wraps a JSON reply and exposes only its code and message, both returned unchanged from the base
 * class.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class AckResponse extends BaseResponse {

    public AckResponse(String jsonString) throws JSONException {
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
}
