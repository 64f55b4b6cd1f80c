/*
 * Reads a reply that adds one errors field to the inherited code and message. getErrors reads that
 * field as a string through fetchString.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class ErrorsResponse extends BaseResponse {

    // 错误标识
    private static final String KEY_ERRORS = "errors";

    /**
     * Create new class instance.
     * 
     * @param json Json result
     */
    public ErrorsResponse(String json) throws JSONException {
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
     * 错误标识
     */
    public String getErrors() {
        return fetchString(KEY_ERRORS);
    }
}
