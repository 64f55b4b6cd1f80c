/*
 * Collects cart submission parameters. Every setter takes a String and stores it with the base
 * class put under one fixed lowercase key, so numbers and flags reach this class already as text.
 */
package com.syrovio.api.model;

public class CartSubmitRequest extends BaseParams {

    private static final String artIdsKey = "artids";

    private static final String imgSizeKey = "imgsize";

    private static final String decorativeIdKey = "decorativeid";

    private static final String locationIdKey = "locationid";

    private static final String immediatelyKey = "immediately";

    private static final String prodCountKey = "prodcount";

    @Override
    public void setAppToken(String appToken) {
        super.setAppToken(appToken);
    }

    /**
     * Takes the ids as one String; this class does no splitting, joining or checking of its
     * contents.
     */
    public void setArtIds(String artIds) {
        put(artIdsKey, artIds);
    }

    public void setImgSize(String imgSize) {
        put(imgSizeKey, imgSize);
    }

    public void setDecorativeId(String decorativeId) {
        put(decorativeIdKey, decorativeId);
    }

    public void setLocationId(String locationId) {
        put(locationIdKey, locationId);
    }

    public void setImmediately(String immediately) {
        put(immediatelyKey, immediately);
    }

    public void setProdCount(String prodCount) {
        put(prodCountKey, prodCount);
    }
}
