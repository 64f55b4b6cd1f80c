/*
 * Carries an artist id under "artistid". setAppToken is public here so callers can override the
 * token set at construction.
 */
package com.syrovio.api.model;

public class ArtistIdParams2 extends BaseParams {

    private static final String KEY_ARTIST_ID = "artistid";


    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    public void setArtistId(String artistId) {
        put(KEY_ARTIST_ID, artistId);
    }

}
