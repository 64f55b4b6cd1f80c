/*
 * Reads a JSON reply that has the usual code and message plus one artwork ID. getArtId looks up
 * artid through the inherited fetchString.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class ArtIdResponse extends BaseResponse {

    // 作品ID
    private static final String KEY_ART_ID = "artid";

    /**
     * Create new class instance.
     * 
     * @param json Json result
     */
    public ArtIdResponse(String json) throws JSONException {
        // Any JSONException here can only come from the superclass constructor, since that call is
        // the only statement.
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
     * 作品ID
     */
    public String getArtId() {
        return fetchString(KEY_ART_ID);
    }
}
