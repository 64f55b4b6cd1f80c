/*
 * Request parameters holding the app token and one artwork ID, which setArtId hands to the
 * inherited put under the key artid.
 */
package com.syrovio.api.model;

public class ArtIdLookupParams extends BaseParams {

    // 作品ID
    private static final String KEY_ART_ID = "artid";

    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    /**
     * 作品ID
     */
    public void setArtId(String params) {
        put(KEY_ART_ID, params);
    }

}
