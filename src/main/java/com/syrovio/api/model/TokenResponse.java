/*
 * Reads the "codetoken" field of a parsed response as a String, and getCode and getMessage only
 * delegate to the parent. HomeResponse reads the same key.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class TokenResponse extends BaseResponse {


    private static final String codeTokenKey = "codetoken";

    public TokenResponse(String response) throws JSONException {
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

    public String getCodeToken() {
        return fetchString(codeTokenKey);
    }
}
