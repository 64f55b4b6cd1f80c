/*
 * Parameters for a cart request about one art item: the id goes under "artid", next to any token
 * BaseParams already holds.
 */
package com.syrovio.api.model;

public class ArtCartParams extends BaseParams {

    private static final String KEY_ART_ID = "artid";


    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    public void setArtId(String artId) {
        put(KEY_ART_ID, artId);
    }


}
