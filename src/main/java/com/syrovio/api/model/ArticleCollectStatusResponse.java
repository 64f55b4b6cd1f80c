/*
 * Parses a reply about an article's collected state. The two string fields are read with
 * fetchString and are null when absent, with code and message delegated to BaseResponse.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class ArticleCollectStatusResponse extends BaseResponse {

    private static final String KEY_IS_COLLECTED = "iscollected";
    private static final String KEY_COLLECTED_NO = "collectedno";

    public ArticleCollectStatusResponse(String dataString) throws JSONException {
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
