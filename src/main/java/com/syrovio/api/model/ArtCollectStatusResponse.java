/*
 * Parses a reply saying whether an art item is collected and its collected count. Both values come
 * back as raw strings through BaseResponse.fetchString, or null when the key is absent.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class ArtCollectStatusResponse extends BaseResponse {

    private static final String KEY_IS_COLLECTED = "iscollected";
    private static final String KEY_COLLECTED_NO = "collectedno";

    public ArtCollectStatusResponse(String dataString) throws JSONException {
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

    public String getIsCollected(){
        return fetchString(KEY_IS_COLLECTED);
    }
    public String getCollectedNo(){
        return fetchString(KEY_COLLECTED_NO);
    }
}
