/*
 * A response type with no fields of its own; its overrides delegate code and message to
 * BaseResponse.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class MinimalResponse extends BaseResponse {
    public MinimalResponse(String dataString) throws JSONException {
        super(dataString);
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
