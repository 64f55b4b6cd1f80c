/*
 * Request parameters that carry a single artwork id under the "artid" key, alongside the inherited
 * app token.
 */
package com.syrovio.api.model;

public class ArtIdParams3 extends BaseParams {
    private static final String artIdKey = "artid";

    @Override
    public void setAppToken(String appToken) {
        super.setAppToken(appToken);
    }

    public void setArtId(String artId) {
        put(artIdKey, artId);
    }
}
