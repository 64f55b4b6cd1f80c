/*
 * A response with only code and message: both overrides delegate to BaseResponse and return null
 * when their key is absent.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class BareResponse extends BaseResponse {
    public BareResponse(String dataString) throws JSONException {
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
