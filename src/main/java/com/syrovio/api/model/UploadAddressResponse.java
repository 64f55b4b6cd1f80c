/*
 * Typed server reply whose constructor only hands the raw JSON text to BaseResponse.
 */
package com.syrovio.api.model;

import org.json.JSONException;

/**
 * Reply read only for its code and message.
 */
public class UploadAddressResponse extends BaseResponse {

    public UploadAddressResponse(String json) throws JSONException {
        super(json);
    }
}
