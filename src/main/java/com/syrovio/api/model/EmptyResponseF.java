/*
 * Typed server reply whose constructor only hands the raw JSON text to BaseResponse.
 */
package com.syrovio.api.model;

import org.json.JSONException;

/**
 * Reply read only for its code and message.
 */
public class EmptyResponseF extends BaseResponse {

    public EmptyResponseF(String json) throws JSONException {
        super(json);
    }
}
