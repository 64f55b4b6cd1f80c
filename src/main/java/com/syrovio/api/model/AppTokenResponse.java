/*
 * Wraps a JSON reply string, handed to the BaseResponse constructor, and exposes the app token
 * read from its appToken key alongside the inherited code and message.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class AppTokenResponse extends BaseResponse {

    private static final String appTokenKey = "appToken";

    public AppTokenResponse(String json) throws JSONException {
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

    public String getAppToken() {
        return fetchString(appTokenKey);
    }

}
