/*
 * Wraps a JSON reply about an attachment. The constructor passes the string to BaseResponse, and
 * the two getters read the attachid and attachpath keys through fetchString.
 */
package com.syrovio.api.model;

import org.json.JSONException;

/**
 * 附件信息的返回值
 */
public class AttachInfoResponse extends BaseResponse {

    private static final String attachIdKey = "attachid";
    private static final String attachPathKey = "attachpath";

    public AttachInfoResponse(String json) throws JSONException {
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

    public String getAttachId() {
        return fetchString(attachIdKey);
    }

    public String getAttachPath() {
        return fetchString(attachPathKey);
    }

}
