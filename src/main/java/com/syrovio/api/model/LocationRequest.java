/*
 * Builds request parameters carrying one location id, stored via the base class put, plus the
 * inherited app token.
 */
package com.syrovio.api.model;

public class LocationRequest extends BaseParams {

    private static final String locationIdKey = "locationid";

    @Override
    public void setAppToken(String appToken) {
        super.setAppToken(appToken);
    }

    public void setLocationId(String locationId) {
        put(locationIdKey, locationId);
    }

}
