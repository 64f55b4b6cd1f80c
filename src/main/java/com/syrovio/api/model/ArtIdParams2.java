/*
 * Holds an art id under "artid" for requests about a single art item, together with the token
 * inherited from BaseParams.
 */
package com.syrovio.api.model;

public class ArtIdParams2 extends BaseParams {

    private static final String KEY_ART_ID = "artid";


    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    public void setArtId(String artId) {
        put(KEY_ART_ID, artId);
    }



}
