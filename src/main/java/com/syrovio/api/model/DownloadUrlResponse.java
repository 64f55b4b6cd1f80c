/*
 * Reads a download URL from "downurl" as a string, or null when it is missing; code and message
 * follow BaseResponse.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class DownloadUrlResponse extends BaseResponse {

    private static final String KEY_DOWN_URL = "downurl";

    public DownloadUrlResponse(String dataString) throws JSONException {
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

    public String getDownUrl(){
        return fetchString(KEY_DOWN_URL);
    }
}
