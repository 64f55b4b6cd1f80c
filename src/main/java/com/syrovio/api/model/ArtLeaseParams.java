/*
 * Request parameters naming artworks, a location, a remark, a period, an immediate flag and a
 * source. Each is passed through the inherited put under a fixed lowercase key. All values are
 * Strings, so numbers, or several ids in one value, must be formatted by the caller before they
 * are set.
 */
package com.syrovio.api.model;

public class ArtLeaseParams extends BaseParams {

    private static final String artIdsKey = "artids";
    private static final String locationIdKey = "locationid";
    private static final String remarkKey = "remark";
    private static final String peroidKey = "peroid";
    private static final String immediatelyKey = "immediately";
    private static final String sourceKey = "source";

    /**
     * Overridden only to delegate to the parent unchanged.
     */
    @Override
    public void setAppToken(String appToken) {
        super.setAppToken(appToken);
    }

    public void setArtIds(String artIds) {
        put(artIdsKey, artIds);
    }

    public void setLocationId(String locationId) {
        put(locationIdKey, locationId);
    }

    public void setRemark(String remark) {
        put(remarkKey, remark);
    }

    public void setPeroid(String peroid) {
        put(peroidKey, peroid);
    }

    public void setImmediately(String immediately) {
        put(immediatelyKey, immediately);
    }

    public void setSource(String source) {
        put(sourceKey, source);
    }
}
