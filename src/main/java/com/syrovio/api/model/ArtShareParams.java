/*
 * Parameters for sharing an art item: the value passed to setArtId is stored under "artid", beside
 * the token from BaseParams.
 */
package com.syrovio.api.model;

public class ArtShareParams extends BaseParams {

    private static final String KEY_ART_ID = "artid";


    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    public void setArtId(String catalogId) {
        put(KEY_ART_ID, catalogId);
    }


}
