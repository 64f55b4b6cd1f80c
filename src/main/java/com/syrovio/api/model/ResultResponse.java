/*
 * Wraps a JSON reply that only reports an outcome, exposing the code and message unchanged from
 * the base class.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class ResultResponse extends BaseResponse {

    public ResultResponse(String jsonString) throws JSONException {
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
