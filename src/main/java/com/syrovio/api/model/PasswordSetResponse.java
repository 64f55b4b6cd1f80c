/*
 * Wraps the JSON reply to a password set request. It has no fields beyond the inherited code and
 * message.
 */
package com.syrovio.api.model;

import org.json.JSONException;

/**
 * 空的返回值
 */
public class PasswordSetResponse extends BaseResponse {

    public PasswordSetResponse(String json) throws JSONException {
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

}
