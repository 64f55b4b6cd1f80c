/*
 * Wraps a JSON reply with only the inherited code and message. Both getters delegate to the
 * superclass unchanged.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class SubmitResponse extends BaseResponse {
    
    /**
     * Create new class instance.
     * 
     * @param json Json result
     */
    public SubmitResponse(String json) throws JSONException {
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
