/*
 * Wraps a JSON reply that carries no payload of its own, exposing only the code and message from
 * the base class.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class EmptyResponse2 extends BaseResponse {

    public EmptyResponse2(String jsonString) throws JSONException {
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
